/*
 * Runs on-device face checks and returns AnalysisResult values: a quality check that scores frames
 * from videos, shot archives or photos, and a biometry check that aligns face images and compares
 * each one with the next. An integer selector on the first getAnalyses routes a call either to a
 * background warm-up of both lazily built models or to the quality analysis, while getMediaSet
 * runs biometry directly. Both analyses first check the build flag and the license, then log a
 * start event, score the media, and log the scores through OzLogger journal entries. User-facing
 * error messages and some file names come from two string decoders that look up helper methods by
 * reflection and cache them in a shared map, so those lookups happen once per key.
 */
package io.unico.internal

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.Size
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import io.unico.liveness.sdk.BuildConfig
import io.unico.liveness.sdk.analysis.entity.Analysis
import io.unico.liveness.sdk.analysis.entity.AnalysisResult
import io.unico.liveness.sdk.core.OzLivenessSDK
import io.unico.liveness.sdk.core.model.OzAbstractMedia
import io.unico.liveness.sdk.exceptions.OzException
import io.unico.liveness.sdk.logging.JournalEntry
import io.unico.liveness.sdk.logging.OzLogger
import io.unico.liveness.sdk.podium.entity.AnalysisOutput
import io.unico.liveness.sdk.utils.calculateHash
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.lang.reflect.Method
import java.util.UUID
import java.util.zip.ZipInputStream
import kotlin.concurrent.thread
import o.mayFillRequest

object encryptAsset {

    // Seeds for the string decoders
    private val nameBytes = byteArrayOf()
    /**
     * Fixed masks used only by decryptString's final step, where they are XORed with a shared
     * constant before touching each output character.
     */
    private val keySeed = -7058315451662781700L
    private val keySeedInt = 1832792986
    private val keySeedChar = '\u339a'
    private val charKey = 951821350

    /**
     * Both models are built on first access, so the first analysis pays their load cost unless
     * warmUp has already touched them.
     */
    private val qualityModel by lazy { BitmapScoreModel() }
    /**
     * Fetched from OzLivenessSDK on first use by alignFace, not when the object is initialized.
     */
    private val podiumAnalyzer by lazy { OzLivenessSDK.podiumAnalyzer }
    private val biometryModel by lazy { BitmapPairModel() }

    /** Runs the model warm-up or the quality analysis, depending on the selector arguments. */
    @JvmStatic
    fun getAnalyses(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
        val notFirst = first.inv()
        val notThird = third.inv()
        // The bit terms simplify to first + second, and third cancels out, so only first + second
        // == 1 selects analyzeQuality. For example, 88040201 + -88040200 = 1 runs the quality
        // analysis, while -253522850 + 253522850 = 0 runs warmUp.
        return if (first * 784 + second * -782 + second.inv() * -783 +
            (notFirst or notThird or second).inv() * -783 +
            ((second or notThird).inv() or notFirst) * 783 != 1
        ) {
            warmUp(args)
        } else {
            analyzeQuality(args)
        }
    }

    /**
     * The selector pair sums to 1, so this always runs analyzeQuality; the current time goes into
     * third, which has no effect on the choice.
     */
    @JvmStatic
    @Throws(OzException::class)
    fun getAnalyses(analysis: Analysis): AnalysisResult =
        getAnalyses(arrayOf<Any?>(analysis), 88040201, -88040200, System.currentTimeMillis().toInt()) as AnalysisResult

    /**
     * The selector pair sums to 0, so this only starts the model warm-up and discards the null it
     * returns.
     */
    @JvmStatic
    fun getAnalyses() {
        getAnalyses(arrayOf<Any?>(), -253522850, 253522850, System.currentTimeMillis().toInt())
    }

    /** Loads both models in the background. */
    private fun warmUp(args: Array<Any?>): Any? {
        // Reading each lazy property forces its model to build on a new thread, so the call
        // returns at once and later analyses find the models ready.
        thread {
            qualityModel
            biometryModel
        }
        return null
    }

    /**
     * Biometry check: each image is aligned and saved, each face is compared with the one after
     * it, and the best pair score decides the match.
     */
    @JvmStatic
    @Throws(OzException::class)
    fun getMediaSet(analysis: Analysis): AnalysisResult {
        // Checks run in order: build flag, license, then image count, each throwing an OzException
        // whose message comes from a decoder.
        if (!BuildConfig.IS_FULL_SDK) {
            val out = arrayOfNulls<Any>(1)
            decryptString(
                -1526422904 - ((Process.getThreadPriority(0) + 20) shr 6), "",
                "",
                "", Gravity.getAbsoluteGravity(0, 0).toChar(), out,
            )
            throw OzException((out[0] as String).intern())
        }
        val licenseManager = OzLivenessSDK.licenseManager
        if (!licenseManager.isOnDeviceLivenessEnabled) {
            val out = arrayOfNulls<Any>(1)
            unscrambleString(
                (Process.myTid() shr 22) + 41,
                "",
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 23, true,
                SystemClock.currentThreadTimeMillis().compareTo(-1L) + 214, out,
            )
            throw OzException((out[0] as String).intern())
        }
        logAnalysisStart(
            Analysis.Type.BIOMETRY,
            analysis.mediaList.map { it.mediaName },
            biometryModel.modelName(),
            false,
        )
        // Media without an image path are dropped here, so a list with only videos counts as
        // empty.
        val imagePaths = analysis.mediaList.mapNotNull { it.imagePath }
        if (imagePaths.isEmpty()) {
            val out = arrayOfNulls<Any>(1)
            decryptString(
                TextUtils.getTrimmedLength(""), "",
                "",
                "", (AudioTrack.getMaxVolume().compareTo(0.0f) + 33337).toChar(), out,
            )
            throw OzException((out[0] as String).intern())
        }
        // At least two images are needed because zipWithNext on one face yields no pairs to
        // compare.
        if (imagePaths.size < 2) {
            val out = arrayOfNulls<Any>(1)
            unscrambleString(
                46 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                "",
                (Process.myTid() shr 22) + 32, true, View.resolveSize(0, 0) + 213, out,
            )
            throw OzException((out[0] as String).intern())
        }
        // Each aligned face is also written to a PNG file in the app files directory, named by a
        // random UUID plus a decoded suffix; the in-memory bitmap is what gets compared.
        val faces = imagePaths.map { path ->
            val bitmap = alignFace(path)
            val filesDir = OzLivenessSDK.requireContext.filesDir
            val fileName = UUID.randomUUID().toString()
            val out = arrayOfNulls<Any>(1)
            decryptString(
                TextUtils.getOffsetAfter("", 0), "", "",
                "", ((ViewConfiguration.getJumpTapTimeout() shr 16) + 30320).toChar(), out,
            )
            FileOutputStream(File(filesDir, fileName + (out[0] as String).intern())).use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            bitmap
        }
        // Compares each face with the next one
        val scores = faces.zipWithNext().map { (first, second) ->
            runCatching { biometryModel.predict(first to second) }.getOrDefault(0.0f)
        }
        // With three faces the pairs are (A,B) and (B,C). A pair whose prediction throws scores 0,
        // so scores [0.8, 0.9] give 0.9, which reaches 0.84 and counts as a match.
        val score = scores.maxOrNull() ?: 0.0f
        val threshold = 0.84
        val isMatch = score >= threshold
        logAnalysisScore(Analysis.Type.BIOMETRY, scores, score, isMatch, threshold)
        return AnalysisResult(isMatch, analysis, score, null)
    }

    /**
     * Quality check: each media gets a median frame score, and the result fails only when even the
     * best median falls below the threshold.
     */
    private fun analyzeQuality(args: Array<Any?>): AnalysisResult {
        val analysis = args[0] as Analysis
        if (!BuildConfig.IS_FULL_SDK) {
            val out = arrayOfNulls<Any>(1)
            decryptString(
                -1526422905 - TextUtils.lastIndexOf("", '0', 0), "",
                "",
                "", (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(), out,
            )
            throw OzException((out[0] as String).intern())
        }
        val licenseManager = OzLivenessSDK.licenseManager
        if (!licenseManager.isOnDeviceLivenessEnabled) {
            val out = arrayOfNulls<Any>(1)
            unscrambleString(
                41 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                "",
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 23, true,
                ((Process.getThreadPriority(0) + 20) shr 6) + 215, out,
            )
            throw OzException((out[0] as String).intern())
        }
        val isHybrid = analysis.mode == Analysis.Mode.HYBRID
        logAnalysisStart(
            Analysis.Type.QUALITY,
            analysis.mediaList.map { it.mediaName },
            qualityModel.modelName(),
            isHybrid,
        )
        // Hybrid mode lowers the bar from 0.5 to 0.3.
        val threshold = if (!isHybrid) 0.5 else 0.3
        val results = analysis.mediaList.associateWith { media ->
            val scores = getQualityScores(media)
            // Median of the frame scores
            val median = scores.sorted().takeIf { it.isNotEmpty() }?.let { sorted ->
                val middle = sorted.size / 2
                // Scores [0.9, 0.2, 0.6, 0.4] sort to [0.2, 0.4, 0.6, 0.9]; middle is 2, so the
                // median is (0.4 + 0.6) / 2 = 0.5. A media with no scores gets 1.0 and passes.
                if (sorted.size % 2 == 0) {
                    (sorted[middle - 1] + sorted[middle]) / 2
                } else {
                    sorted[middle]
                }
            } ?: 1.0f
            // The failed flag is what logAnalysisScore receives and stores in the isLive field.
            val isFailed = median < threshold
            logAnalysisScore(Analysis.Type.QUALITY, scores, median, isFailed, threshold)
            isFailed to median
        }
        // Taking the maximum median means one media at or above the threshold makes the whole
        // result pass; with medians 0.2 and 0.6 at threshold 0.5, the score is 0.6 and the first
        // argument is false.
        val score = results.values.maxOfOrNull { it.second } ?: 1.0f
        return AnalysisResult(score < threshold, analysis, score, results)
    }

    // Restores an obfuscated string by shifting, rotating and optionally reversing its characters.
    private fun unscrambleString(
        length: Int,
        source: String?,
        rotation: Int,
        reverse: Boolean,
        offset: Int,
        out: Array<Any?>,
    ) {
        // Each character is first shifted by offset and then passed with charKey to a reflected
        // helper, whose Char return replaces it.
        val chars = source?.toCharArray()
        val state = ShiftState()
        var result = CharArray(length)
        state.index = 0
        // The loop never increments state.index itself; it moves on only through the second
        // reflected call, which receives state.
        while (state.index < length) {
            state.current = chars!![state.index]
            result[state.index] = (offset + state.current.code).toChar()
            val index = state.index
            result[index] = try {
                // getPercentage.getString serves as a cache keyed by an int: on a miss the class
                // is resolved through setMediaSet, the method is found by name, and it is stored
                // so later characters skip the lookup.
                var method = getPercentage.getString.get(-1298020747)
                if (method == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val helperClass = getPercentage.setMediaSet(
                        (10600 - degrees.compareTo(0.0)).toChar(),
                        -16775894 - Color.rgb(0, 0, 0),
                        View.resolveSize(0, 0) + 38,
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(-1, 0, 5, name)
                    method = helperClass.getMethod(
                        name[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                    )
                    getPercentage.getString.put(-1298020747, method)
                }
                (method as Method).invoke(null, result[index].code, charKey) as Char
            } catch (e: Throwable) {
                // Reflection wraps a helper's exception, so its cause is rethrown to surface the
                // original error to the caller.
                throw e.cause ?: e
            }
            try {
                var method = getPercentage.getString.get(-964895320)
                if (method == null) {
                    method = (getPercentage.setMediaSet(
                        (36526 - Drawable.resolveOpacity(0, 0)).toChar(),
                        100 - TextUtils.getCapsMode("", 0, 0),
                        34 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    getPercentage.getString.put(-964895320, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab". Both
        // copies read from a snapshot so the source is not overwritten mid-move.
        if (rotation > 0) {
            state.shift = rotation
            val copy = result.copyOf()
            System.arraycopy(copy, 0, result, length - state.shift, state.shift)
            System.arraycopy(copy, state.shift, result, 0, length - state.shift)
        }
        // Reversal writes from the end of result; as above, the index advances only through the
        // reflected call on state.
        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                reversed[state.index] = result[length - state.index - 1]
                try {
                    var method = getPercentage.getString.get(-964895320)
                    if (method == null) {
                        method = (getPercentage.setMediaSet(
                            (36526 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                            99 - TextUtils.indexOf("", '0', 0),
                            34 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        getPercentage.getString.put(-964895320, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result = reversed
        }
        // The caller reads the decoded text from out[0] and interns it.
        out[0] = String(result)
    }

    // Decrypts an obfuscated string with a keyed stream cipher; its helper steps run through reflection.
    private fun decryptString(
        ivShift: Int,
        key: String?,
        data: String?,
        iv: String?,
        keyMask: Char,
        out: Array<Any?>,
    ) {
        val ivChars = iv?.toCharArray()
        val dataChars = data?.toCharArray()
        val keyChars = key?.toCharArray()
        val state = UploadCount()
        // The key and IV are copied so the per-character mixing below can overwrite them without
        // changing the caller's arrays.
        val keyCopy = keyChars!!.copyOf()
        val ivCopy = ivChars!!.copyOf()
        // Before the loop the first key character is XORed with keyMask and the third IV character
        // is shifted by ivShift, so these two arguments change the whole output.
        keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
        ivCopy[2] = (ivCopy[2].code + ivShift.toChar().code).toChar()
        val result = CharArray(dataChars!!.size)
        state.index = 0
        while (state.index < result.size) {
            // The next two reflected calls derive an IV index and a key index from the current
            // state; keyIndex later picks which key and IV slots get rewritten.
            val ivIndex = try {
                var method = getPercentage.getString.get(428235435)
                if (method == null) {
                    val packed = ExpandableListView.getPackedPositionForGroup(0)
                    val helperClass = getPercentage.setMediaSet(
                        packed.compareTo(0L).toChar(),
                        KeyEvent.keyCodeFromString("") + 2247,
                        50 - (ViewConfiguration.getScrollBarSize() shr 8),
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(-1, 0, nameBytes.size, name)
                    method = helperClass.getMethod(name[0] as String, Any::class.java)
                    getPercentage.getString.put(428235435, method)
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val keyIndex = try {
                var method = getPercentage.getString.get(-1711647489)
                if (method == null) {
                    method = (getPercentage.setMediaSet(
                        (TextUtils.indexOf("", "", 0, 0) + 43197).toChar(),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 309,
                        32 - TextUtils.getCapsMode("", 0, 0),
                    ) as Class<*>).getMethod("", Any::class.java)
                    getPercentage.getString.put(-1711647489, method)
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The key cycles through its first four characters by position, so index 5 uses
            // keyCopy[1].
            val keyChar = keyCopy[state.index % 4]
            val ivChar = ivCopy[ivIndex]
            // This call stores the key and IV characters into state, the key scaled by 32718, and
            // returns nothing used here; state.key read below depends on it.
            try {
                var method = getPercentage.getString.get(-990976189)
                if (method == null) {
                    val helperClass = getPercentage.setMediaSet(
                        (TextUtils.indexOf("", '0', 0, 0) + 46517).toChar(),
                        2441 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        37 - TextUtils.lastIndexOf("", '0', 0, 0),
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(-1, 0, 1, name)
                    method = helperClass.getMethod(
                        name[0] as String,
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                    )
                    getPercentage.getString.put(-990976189, method)
                }
                (method as Method).invoke(null, state, keyChar.code * 32718, ivChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The key and IV characters at these indexes are mixed by another helper into a new IV
            // character.
            val mixKey = keyCopy[keyIndex]
            val mixIv = ivCopy[ivIndex]
            val mixed = try {
                var method = getPercentage.getString.get(-472419909)
                if (method == null) {
                    val helperClass = getPercentage.setMediaSet(
                        (View.resolveSizeAndState(0, 0, 0) + 39440).toChar(),
                        TextUtils.getTrimmedLength("") + 2035,
                        35 - (ViewConfiguration.getScrollBarSize() shr 8),
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(-1, 0, 0, name)
                    method = helperClass.getMethod(
                        name[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                    )
                    getPercentage.getString.put(-472419909, method)
                }
                (method as Method).invoke(null, mixKey.code * 32718, mixIv.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Both arrays are rewritten at keyIndex, so the key stream changes as decoding
            // proceeds and each character depends on the ones before it.
            ivCopy[keyIndex] = mixed
            keyCopy[keyIndex] = state.key
            val index = state.index
            // The output character is the updated key character XORed with the input character,
            // then with the fixed masks.
            val cipherChar = (keyCopy[keyIndex].code xor dataChars[state.index].code).toLong()
            // The three masked seeds fold into one constant XORed into every character; only the
            // low 16 bits survive the final toChar.
            result[index] = ((keySeedInt.toLong() xor 0x19c905af6d3e339aL).toInt().toLong() xor
                (cipherChar xor (keySeed xor 0x19c905af6d3e339aL)) xor
                (keySeedChar.code.toLong() xor 0x19c905af6d3e339aL).toInt().toChar().code.toLong()).toInt().toChar()
            state.index++
        }
        out[0] = String(result)
    }

    /**
     * Returns one model score per frame; any exception, including a null frame hitting the !!
     * below, yields an empty list, which analyzeQuality scores as 1.0.
     */
    private fun getQualityScores(media: OzAbstractMedia): List<Float> = runCatching {
        val frames: List<Bitmap?> = when (media) {
            is OzAbstractMedia.OzVideo -> {
                val retriever = MediaMetadataRetriever()
                FileInputStream(media.videoPath).use { retriever.setDataSource(it.fd) }
                // Duration metadata is in milliseconds and is turned into microseconds; a 4000 ms
                // video samples frames at 0, 2,000,000 and 4,000,000 µs.
                val durationUs =
                    (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L) * 1000
                val frameTimesUs = listOf(0L, durationUs / 2L, durationUs)
                // OPTION_CLOSEST is passed only on API 26 and above; older devices take a single
                // frame from the retriever's default position.
                val videoFrames: List<Bitmap?> = if (Build.VERSION.SDK_INT >= 26) {
                    frameTimesUs.map { retriever.getFrameAtTime(it, MediaMetadataRetriever.OPTION_CLOSEST) }
                } else {
                    listOf(retriever.getFrameAtTime())
                }
                retriever.release()
                val mediaName = media.mediaName
                val fileHash = media.mediaFile.calculateHash()
                val firstFrame = videoFrames.firstOrNull()
                // Height and width are joined with no separator, so a 640-tall, 480-wide frame
                // logs "640480".
                val dimensions = if (firstFrame != null) "${firstFrame.height}${firstFrame.width}" else ""
                OzLogger.logJournal(
                    JournalEntry.Event.ON_DEVICE_VIDEO_INFO,
                        JournalEntry.Context(
                            onDeviceVideoInfo = JournalEntry.Context.OnDeviceVideoInfo(
                                mediaName, fileHash, durationUs, dimensions,
                                media.mediaFile.length(), frameTimesUs,
                            ),
                        ),
                )
                videoFrames
            }
            is OzAbstractMedia.OzShotSet -> runCatching {
                // Every zip entry is decoded as an image in order; a failure anywhere in the
                // archive yields no frames at all.
                ZipInputStream(FileInputStream(media.archivePath)).use { zip ->
                    generateSequence { zip.nextEntry }
                        .map { BitmapFactory.decodeStream(ByteArrayInputStream(zip.readBytes())) }
                        .toList()
                }
            }.getOrDefault(emptyList())
            is OzAbstractMedia.OzDocumentPhoto -> {
                OzLogger.logJournal(
                    JournalEntry.Event.ON_DEVICE_IMAGE_INFO,
                        JournalEntry.Context(onDeviceImageInfo = getFileMeta(media.photoPath)),
                )
                listOf(BitmapFactory.decodeFile(media.photoPath))
            }
        }
        // An empty frame list returns no scores without calling the model.
        frames.takeIf { it.isNotEmpty() }?.map { qualityModel.predict(it!!) } ?: emptyList()
    }.getOrDefault(emptyList())

    /**
     * Crops the image to a 3:4 width to height ratio, finds facial landmarks, and aligns the face
     * with them; without landmarks the cropped image is returned unaligned and nothing is logged.
     */
    private fun alignFace(path: String): Bitmap {
        var bitmap = loadImageAndCropToFourThirds(path)
        val landmarks = podiumAnalyzer.analyzeBitmap(bitmap).values
            .filterIsInstance<AnalysisOutput.FacialLandmarks>()
            .firstOrNull()
        // Landmark coordinates normalized to the 240x320 frame
        val points = landmarks?.data?.map { point ->
            point.mapIndexed { index, value ->
                value.toDouble() / (if (index != 0) 320 else 240)
            }.toDoubleArray()
        }?.toTypedArray() ?: return bitmap
        // The first coordinate of each point is divided by 240 and the rest by 320, so a point at
        // (120, 160) becomes (0.5, 0.5).
        val fileMeta = getFileMeta(path)
        val pointLists = points.map { it.toList() }
        val payload = JournalEntry.Context(
            alignFaceInfo = JournalEntry.Context.AlignFaceInfo(fileMeta, pointLists),
        )
        OzLogger.logJournal(JournalEntry.Event.ON_DEVICE_ALIGN_FACE, payload)
        // The journal entry is logged before alignment, so it records the landmarks even when
        // FaceAligner fails.
        bitmap = FaceAligner.alignFace(bitmap, points)
        return bitmap
    }

    private fun loadImageAndCropToFourThirds(imagePath: String): Bitmap {
        val bitmap = BitmapFactory.decodeFile(imagePath)
        val width = bitmap.width
        val height = bitmap.height
        // Comparing width * 4 with height * 3 avoids division. A 300 by 500 image is too tall and
        // becomes 300 by 400; a 600 by 400 image is too wide and becomes 300 by 400; an exact 3:4
        // image is returned unchanged.
        val size = when (compareValues(width * 4, height * 3)) {
            -1 -> Size(width, (width / 0.75f).toInt())
            1 -> Size((height * 0.75f).toInt(), height)
            else -> return bitmap
        }
        // The crop keeps the top-left corner, so the excess is cut from the bottom or the right.
        return Bitmap.createBitmap(bitmap, 0, 0, size.width, size.height)
    }

    /**
     * Hybrid runs log a separate start event; the payload is the same in both cases.
     */
    private fun logAnalysisStart(type: Analysis.Type, mediaNames: List<String>, modelVersion: String, isHybrid: Boolean) {
        val eventType = if (isHybrid) {
            JournalEntry.Event.HYBRID_ANALYSIS_START
        } else {
            JournalEntry.Event.ON_DEVICE_ANALYSIS_START
        }
        OzLogger.logJournal(
            eventType,
                JournalEntry.Context(analysisType = type.name, mediaNames = mediaNames, modelName = modelVersion),
        )
    }

    /**
     * The score field is named average, but analyzeQuality sends a median and getMediaSet a
     * maximum.
     */
    private fun logAnalysisScore(type: Analysis.Type, scores: List<Float>, score: Float, isFailed: Boolean, threshold: Double) {
        val payload = JournalEntry.Context(
            analysisType = type.name, allResults = scores, average = score.toDouble(), isLive = isFailed, threshold = threshold,
        )
        OzLogger.logJournal(JournalEntry.Event.ON_DEVICE_ANALYSIS_RESULT, payload)
    }

    /**
     * Any failure, including an undecodable image, makes the whole result null rather than
     * throwing.
     */
    private fun getFileMeta(path: String): JournalEntry.Context.OnDeviceImageInfo? = runCatching {
        val fileHash = File(path).calculateHash() ?: ""
        val bitmap = BitmapFactory.decodeFile(path)
        val dimensions = "${bitmap.height}${bitmap.width}"
        val length = File(path).length()
        val out = arrayOfNulls<Any>(1)
        unscrambleString(
            -ExpandableListView.getPackedPositionChild(0L), "",
            1 - (ViewConfiguration.getFadingEdgeLength() shr 16), false,
            AndroidCharacter.getMirror('0').code + 118, out,
        )
        // The stored path suffix comes from mayFillRequest using the path and a decoded string.
        val pathSuffix = mayFillRequest.FSLKC40QWRL40YE(path, (out[0] as String).intern(), path)
        JournalEntry.Context.OnDeviceImageInfo(path, fileHash, dimensions, length, pathSuffix)
    }.getOrNull()

    // Builds a method name from the name byte table.
    private fun decodeMethodName(start: Int, lengthSeed: Int, valueSeed: Int, out: Array<Any?>) {
        // The output has 1 - 4 * lengthSeed bytes; the first is 116 - 2 * valueSeed, and each
        // later byte adds the next table entry, read from index start + 5 onward.
        var position = start + 4
        val lengthOffset = lengthSeed * 4
        val source = nameBytes
        var value = 116 - valueSeed * 2
        // With lengthSeed 0 the array has one byte and last is 0, so the loop returns after the
        // first write without reading the table.
        val bytes = ByteArray(1 - lengthOffset)
        val last = 0 - lengthOffset
        var index = 0
        while (true) {
            bytes[index] = value.toByte()
            position++
            if (index == last) {
                // Each byte is masked to 0..255 before becoming a char, so bytes above 127 do not
                // turn into negative values.
                out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                return
            }
            val step = source[position]
            index++
            value += step
        }
    }
}

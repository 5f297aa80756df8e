/*
 * Runs the SDK's on-device face checks: liveness scoring of videos, shot-set archives and document
 * photos, and biometry matching between neighbouring images. Both entry points first require the
 * full SDK build and a license that enables on-device liveness. Each then logs a start journal
 * entry, scores the media through lazily created analyzers, and logs the scores with the
 * aggregate, verdict and threshold. Liveness extracts bitmaps per media type and treats a low
 * median score as live. Biometry crops each image to 3:4, aligns it on facial landmarks and keeps
 * the best score across neighbouring pairs, while preload builds the two models off the calling
 * thread.
 */
package io.unico.liveness.sdk.analysis.ondevice

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.os.Build
import io.unico.liveness.sdk.BuildConfig
import io.unico.liveness.sdk.analysis.entity.Analysis.Type
import io.unico.liveness.sdk.analysis.ondevice.analyzers.Analyzer
import io.unico.liveness.sdk.analysis.ondevice.analyzers.BioAnalyzer
import io.unico.liveness.sdk.analysis.ondevice.analyzers.PodiumAnalyzer
import io.unico.liveness.sdk.analysis.ondevice.analyzers.SpoofingAnalyzer
import io.unico.liveness.sdk.core.CoreInternal
import io.unico.liveness.sdk.core.OzLivenessSDK
import io.unico.liveness.sdk.core.model.OzAbstractMedia
import io.unico.liveness.sdk.core.model.OzAbstractMedia.OzDocumentPhoto
import io.unico.liveness.sdk.core.model.OzAbstractMedia.OzShotSet
import io.unico.liveness.sdk.core.model.OzAbstractMedia.OzVideo
import io.unico.liveness.sdk.exceptions.OzException
import io.unico.liveness.sdk.logging.JournalEntry
import io.unico.liveness.sdk.logging.JournalEntry.Event.HYBRID_ANALYSIS_START
import io.unico.liveness.sdk.logging.JournalEntry.Event.ON_DEVICE_ALIGN_FACE
import io.unico.liveness.sdk.logging.JournalEntry.Event.ON_DEVICE_ANALYSIS_RESULT
import io.unico.liveness.sdk.logging.JournalEntry.Event.ON_DEVICE_ANALYSIS_START
import io.unico.liveness.sdk.logging.JournalEntry.Event.ON_DEVICE_IMAGE_INFO
import io.unico.liveness.sdk.logging.JournalEntry.Event.ON_DEVICE_VIDEO_INFO
import io.unico.liveness.sdk.logging.OzLogger
import io.unico.liveness.sdk.podium.entity.AnalysisOutput
import io.unico.liveness.sdk.utils.calculateHash
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.UUID
import java.util.zip.ZipInputStream
import kotlin.Pair
import kotlin.concurrent.thread

object OnDeviceAnalyzer {
    /**
     * Liveness threshold used when hybrid mode is off; a medium is live when its median frame
     * score is at or below this value.
     */
    private const val LIVENESS_ANALYSIS_THRESHOLD = 0.5
    /**
     * Stricter bound used instead of 0.5 when hybrid mode is requested, so a median of 0.4 passes
     * normally but fails in hybrid mode.
     */
    private const val LIVENESS_HYBRID_ANALYSIS_THRESHOLD = 0.3
    /**
     * Biometry passes when the best pair score is at or above this value, the opposite direction
     * to the liveness thresholds.
     */
    private const val BIOMETRY_ANALYSIS_THRESHOLD = 0.84

    /**
     * Created on first access, either by preload or by the first analysis; lazy's default
     * synchronized mode lets the preload thread and a caller race without building two instances.
     */
    private val livenessAnalyzer: Analyzer<Bitmap?, Float> by lazy {
        SpoofingAnalyzer()
    }

    /**
     * Not touched by preload, so it is resolved from CoreInternal only when the first biometry
     * alignment runs.
     */
    private val faceLandMarksAnalyzer: PodiumAnalyzer by lazy {
        CoreInternal.podiumAnalyzer
    }

    private val bioAnalyzer: Analyzer<Pair<Bitmap, Bitmap>, Float> by lazy {
        BioAnalyzer()
    }

    /**
     * Reading the two lazy properties on a new thread forces their construction early; nothing
     * waits for that thread or reports its outcome.
     */
    internal fun preload() {
        thread {
            livenessAnalyzer
            bioAnalyzer
        }
    }

    /*
        Run on-device biometry analysis on neighbouring pairs of aligned frames,
        returns whether the faces match and the resulting score
    */
    @Throws(OzException::class, FileNotFoundException::class)
    internal fun runOnDeviceBiometryAnalysis(media: List<OzAbstractMedia>): Triple<Boolean, Float, Nothing?> {
        // Both gates run before any logging, so a rejected call leaves no journal entry.
        if (!BuildConfig.IS_FULL_SDK) {
            throw OzException("To run the on-device analysis, please ensure you use the full SDK version")
        }

        if (!OzLivenessSDK.licenseManager.isOnDeviceLivenessEnabled) {
            throw OzException("On-device-liveness is disabled by license")
        }

        logOnDeviceAnalysisStart(
            Type.BIOMETRY,
            media.map { it.mediaName },
            bioAnalyzer.modelName(),
            hybrid = false
        )

        // Media without an image path are dropped; if none remain the call fails here, before the
        // two-element check below.
        val imageList = media
            .mapNotNull { it.imagePath }
            .takeIf { it.isNotEmpty() }
            ?: throw OzException("No media found")

        // Each image is decoded, cropped, aligned and also written as a PNG under a random name in
        // the app files directory. zipWithNext then pairs neighbours, so images A, B, C give (A,B)
        // and (B,C). Errors while aligning propagate to the caller, unlike analyzer errors below.
        val pairList = imageList.takeIf { it.size >= 2 }
            ?.map { imagePath ->
                getAlignedFrame(imagePath).also { bitmap ->
                    FileOutputStream(
                        File(
                            CoreInternal.context.filesDir,
                            UUID.randomUUID().toString() + ".png"
                        )
                    ).use { out ->
                        bitmap.compress(
                            Bitmap.CompressFormat.PNG,
                            100,
                            out
                        )
                    }
                }
            }
            ?.zipWithNext()
            ?: throw OzException("Media list must consist of at least 2 elements")

        // A failing pair scores 0 instead of aborting the run, so it cannot become the maximum
        // unless every pair fails.
        val frameResults = pairList.map { (first, second) ->
            runCatching { bioAnalyzer.analyzeData(first to second).toFloat() }.getOrElse { 0F }
        }

        // The best pair decides the verdict: scores 0.6 and 0.9 give 0.9, which meets 0.84 and
        // reports a match.
        val result = frameResults.maxOrNull() ?: 0f
        val isLive = result >= BIOMETRY_ANALYSIS_THRESHOLD
        logOnDeviceAnalysisResult(
            Type.BIOMETRY,
            frameResults,
            result.toDouble(),
            isLive,
            BIOMETRY_ANALYSIS_THRESHOLD
        )

        // The third element is always null for biometry; only liveness fills a per-media map.
        return Triple(isLive, result, null)
    }

    /*
        Run on-device liveness analysis, returns whether all media are live,
        the average of the media scores,
        and for each media whether it is live together with its median frame score
    */
    @Throws(OzException::class)
    internal fun runOnDeviceLivenessAnalysis(
        media: List<OzAbstractMedia>,
        hybridEnabled: Boolean = false,
    ): Triple<Boolean, Float, Map<OzAbstractMedia, Pair<Boolean, Float>>> {
        if (!BuildConfig.IS_FULL_SDK) {
            throw OzException("To run the on-device analysis, please ensure you use the full SDK version")
        }

        if (!OzLivenessSDK.licenseManager.isOnDeviceLivenessEnabled) {
            throw OzException("On-device-liveness is disabled by license")
        }

        logOnDeviceAnalysisStart(
            Type.QUALITY,
            media.map { it.mediaName },
            livenessAnalyzer.modelName(),
            hybridEnabled
        )

        val analysisConfidenceThreshold = when {
            hybridEnabled -> LIVENESS_HYBRID_ANALYSIS_THRESHOLD
            else -> LIVENESS_ANALYSIS_THRESHOLD
        }

        // Collects every frame score from every medium in order, used only for the result journal
        // entry.
        val analysisResult = mutableListOf<Float>()
        // Maps each medium to (live, median); a medium with no scored frames, including one whose
        // extraction failed, becomes (false, 1F). For example, scores 0.7, 0.1, 0.4 sort to 0.1,
        // 0.4, 0.7 with median 0.4, and scores 0.2, 0.6 give 0.4.
        val result = media.associateWithTo(mutableMapOf()) { medium ->
            runOnDeviceLivenessAnalysis(medium).also(analysisResult::addAll).let { frames ->
                frames.sorted().takeIf { it.isNotEmpty() }?.let { sorted ->
                    // median of the sorted frame scores
                    val middle = sorted.size / 2
                    val avg = if (sorted.size % 2 == 0) {
                        (sorted[middle - 1] + sorted[middle]) / 2
                    } else {
                        sorted[middle]
                    }
                    // Low scores mean live here, so the comparison is at or below the threshold.
                    val live = avg <= analysisConfidenceThreshold
                    live to avg
                } ?: (false to 1F)
            }
        }

        // One non-live medium makes the whole result non-live; for an empty media list all() is
        // true and average() is NaN.
        val isLive = result.values.all { it.first }

        logOnDeviceAnalysisResult(
            Type.QUALITY,
            analysisResult,
            result.values.map { it.second }.average(),
            isLive,
            analysisConfidenceThreshold
        )

        // The overall score is the plain mean of the per-media medians, not of the individual
        // frame scores.
        return Triple(isLive, result.values.map { it.second }.average().toFloat(), result)
    }

    /**
     * Returns the raw liveness score of each extracted bitmap; any exception during extraction or
     * scoring yields an empty list, which the caller treats as not live.
     */
    private fun runOnDeviceLivenessAnalysis(media: OzAbstractMedia): List<Float> {
        return runCatching {
            val frames = when (media) {
                is OzVideo -> {
                    val retriever = MediaMetadataRetriever()
                    try {
                        FileInputStream(media.videoPath).use { retriever.setDataSource(it.fd) }
                        // The metadata duration is in milliseconds and is scaled to microseconds
                        // for getFrameAtTime; a missing value gives 0, so all three samples land
                        // on the start.
                        val duration =
                            (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                                ?.toLong()
                                ?: 0L) * 1000L

                        // Samples the first, middle and last moments; a 4000 ms video yields 0,
                        // 2000000 and 4000000 microseconds.
                        val framesUs = listOf(
                            0L,
                            (duration / 2),
                            duration,
                        )

                        // The timed OPTION_CLOSEST path is taken only from API 26; older devices
                        // score a single default frame while the journal still lists all three
                        // planned timestamps.
                        val frames = when (Build.VERSION.SDK_INT >= 26) {
                            true -> framesUs.map { usTime ->
                                retriever.getFrameAtTime(
                                    usTime,
                                    MediaMetadataRetriever.OPTION_CLOSEST
                                )
                            }

                            else -> run {
                                @Suppress("DEPRECATION")
                                listOf(retriever.frameAtTime)
                            }
                        }

                        // The retriever is released after the journal entry is built; the logged size
                        // comes from the first extracted bitmap.
                        OzLogger.logJournal(
                            ON_DEVICE_VIDEO_INFO,
                            JournalEntry.Context(
                                onDeviceVideoInfo = JournalEntry.Context.OnDeviceVideoInfo(
                                    videoName = media.mediaName,
                                    videoHash = media.mediaFile.calculateHash(),
                                    videoDuration = duration,
                                    size = frames.firstOrNull()?.let { bitmap -> "${bitmap.height}x${bitmap.width}" }
                                        .orEmpty(),
                                    fileLength = media.mediaFile.length(),
                                    frameList = framesUs
                                )
                            )
                        )
                        frames
                    } finally {
                        // Release runs in finally, so the retriever is freed whether extraction,
                        // logging or hashing succeeds or throws.
                        retriever.release()
                    }
                }

                is OzShotSet -> runCatching {
                    // Entries are read in archive order until nextEntry returns null, each fully
                    // buffered and decoded; any failure in the archive discards all its frames and
                    // yields an empty list.
                    ZipInputStream(FileInputStream(media.archivePath)).use { stream ->
                        generateSequence { stream.nextEntry }
                            .map { BitmapFactory.decodeStream(ByteArrayInputStream(stream.readBytes())) }
                            .toList()
                    }
                }.getOrElse { listOf() }

                is OzDocumentPhoto -> {
                    // The image info is logged before decoding, so a photo that later fails still
                    // leaves an info entry.
                    logOnDeviceImageInfo(media.photoPath)
                    listOf(BitmapFactory.decodeFile(media.photoPath))
                }
            }

            when {
                // Every bitmap, including any null returned by decoding or frame extraction, goes
                // to the analyzer, whose input type accepts null.
                frames.isNotEmpty() -> frames.map { livenessAnalyzer.analyzeData(it).toFloat() }
                else -> listOf()
            }

        }.getOrElse { listOf() }
    }

    /**
     * Falls back to the cropped but unaligned frame when the landmark analyzer returns no facial
     * landmarks output.
     */
    private fun getAlignedFrame(imagePath: String): Bitmap {
        val bitmap = getFrameForBiometryAnalysis(imagePath)
        val landmarks = faceLandMarksAnalyzer.analyzeBitmap(bitmap).values
            .filterIsInstance<AnalysisOutput.FacialLandmarks>()
            .firstOrNull()?.data ?: return bitmap

        // x is normalized by 240, every other coordinate by 320
        val normalizedLandmarks = landmarks.map { pair ->
            pair.mapIndexed { index, value ->
                value.toDouble() / (if (index == 0) 240 else 320)
            }.toDoubleArray()
        }.toTypedArray()

        // The journal records the normalized landmarks, for example raw (120, 160) logged as (0.5,
        // 0.5), alongside the source image info.
        OzLogger.logJournal(
            ON_DEVICE_ALIGN_FACE,
            JournalEntry.Context(
                alignFaceInfo = JournalEntry.Context.AlignFaceInfo(
                    imageInfo = getOnDeviceImageInfo(imagePath),
                    landmarks = normalizedLandmarks.map { array -> array.toList() }
                )
            )
        )

        // AlignUtils receives the cropped bitmap together with coordinates on the normalized
        // scale.
        return AlignUtils.align(bitmap, normalizedLandmarks)
    }

    /**
     * Crops the decoded image to a 3:4 width-to-height ratio anchored at the top-left corner. A
     * 1920x1080 (width x height) image compares 7680 with 3240 and keeps 810x1080. A 1080x1920
     * image compares 4320 with 5760 and keeps 1080x1440, while an exact 3:4 image is returned
     * unchanged.
     */
    private fun getFrameForBiometryAnalysis(imagePath: String): Bitmap {
        val bitmap = BitmapFactory.decodeFile(imagePath)
        val bitmapHeight = bitmap.height
        val bitmapWidth = bitmap.width
        return when (compareValues(bitmapWidth * 4, bitmapHeight * 3)) {
            1 -> {
                Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    (bitmapHeight * 0.75f).toInt(),
                    bitmapHeight
                )
            }

            -1 -> {
                Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmapWidth,
                    (bitmapWidth / 0.75f).toInt()
                )
            }

            else -> bitmap
        }
    }

    /**
     * Journals hash, size, length and extension of a single input photo; the entry carries a null
     * info when gathering it fails.
     */
    private fun logOnDeviceImageInfo(bitmapPath: String) {
        //log analysis input
        OzLogger.logJournal(
            ON_DEVICE_IMAGE_INFO,
            JournalEntry.Context(
                onDeviceImageInfo = getOnDeviceImageInfo(bitmapPath)
            )
        )
    }

    private fun logOnDeviceAnalysisStart(
        analysisType: Type,
        mediaNameList: List<String>,
        modelName: String?,
        hybrid: Boolean
    ) {
        // Hybrid runs log a different start event but fill the same context fields.
        OzLogger.logJournal(
            if (hybrid) HYBRID_ANALYSIS_START else ON_DEVICE_ANALYSIS_START,
            JournalEntry.Context(
                analysisType = analysisType.name,
                mediaNames = mediaNameList,
                modelName = modelName,
            )
        )
    }

    private fun logOnDeviceAnalysisResult(
        analysisType: Type,
        resultList: List<Float>,
        averageResult: Double,
        isLive: Boolean,
        threshold: Double
    ) {
        // Called once per run with all frame or pair scores, the aggregate score and the threshold
        // it was compared against.
        OzLogger.logJournal(
            ON_DEVICE_ANALYSIS_RESULT,
            JournalEntry.Context(
                analysisType = analysisType.name,
                allResults = resultList,
                average = averageResult,
                isLive = isLive,
                threshold = threshold
            )
        )
    }

    /**
     * Any failure, such as an unreadable file or failed hashing, makes the whole info null rather
     * than partly filled; the file is decoded again here only to read its dimensions.
     */
    private fun getOnDeviceImageInfo(bitmapPath: String) = runCatching {
        val imageHash = File(bitmapPath).calculateHash().orEmpty()
        val imageSize = BitmapFactory.decodeFile(bitmapPath).let {
            "${it.height}x${it.width}"
        }

        // A path without a dot yields the whole path as its image type.
        JournalEntry.Context.OnDeviceImageInfo(
            imageName = bitmapPath,
            imageHash = imageHash,
            size = imageSize,
            fileLength = File(bitmapPath).length(),
            imageType = bitmapPath.substringAfterLast(".")
        )
    }.getOrNull()
}

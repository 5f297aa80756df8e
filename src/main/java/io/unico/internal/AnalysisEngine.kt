/*
 * Runs an analysis request end to end. Analyses not marked server-based run locally through the
 * on-device analyzer. Server-based ones have their media, plus frames and best shots derived from
 * videos, uploaded into a folder on the forensics service, registered there, and polled until none
 * is still processing. runAnalysis drives these steps in a fixed order inside wrapSuspension on
 * the injected scope, reports progress through the listener's status callback, and hands the
 * outcome to a statusListener built from onSuccess and onError. The companion keeps mutable tables
 * and flags shared by all instances, which its helpers use to build string literals at runtime
 * through methods looked up reflectively and cached by integer key.
 */
package io.unico.internal

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.media.MediaMetadataRetriever
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import io.unico.liveness.sdk.analysis.AnalysisRequest
import io.unico.liveness.sdk.analysis.entity.Analysis
import io.unico.liveness.sdk.analysis.entity.AnalysisResult
import io.unico.liveness.sdk.analysis.entity.RequestResult
import io.unico.liveness.sdk.analysis.entity.Resolution
import io.unico.liveness.sdk.analysis.entity.ResultMedia
import io.unico.liveness.sdk.analysis.entity.SourceMedia
import io.unico.liveness.sdk.analysis.ondevice.OnDeviceAnalyzer
import io.unico.liveness.sdk.core.Cancelable
import io.unico.liveness.sdk.core.OzLivenessSDK
import io.unico.liveness.sdk.core.model.OzAbstractMedia
import io.unico.liveness.sdk.core.model.OzMediaTag
import io.unico.liveness.sdk.core.statusListener
import io.unico.liveness.sdk.customization.OzConfig
import io.unico.liveness.sdk.exceptions.OzException
import io.unico.liveness.sdk.logging.JournalEntry
import io.unico.liveness.sdk.network.OzForensicsService
import io.unico.liveness.sdk.network.model.AnalysesRequest
import io.unico.liveness.sdk.network.model.AnalysesResponse
import io.unico.liveness.sdk.system.FileHelper as MediaCompressor
import io.unico.liveness.sdk.utils.gson
import io.unico.liveness.sdk.utils.wrapSuspension
import java.io.File
import java.io.FileInputStream
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import o.mayFillRequest

/**
 * Instance fields are read-only references set at construction, so the only mutable state this
 * class touches lives in its companion.
 */
class AnalysisEngine internal constructor(
    private val forensicsService: OzForensicsService,
    private val eventLogger: EventLogger,
    private val onDeviceAnalyzer: OnDeviceAnalyzer,
    private val config: OzConfig,
    private val analysisScope: CoroutineScope,
    private val mediaCompressor: MediaCompressor,
) {

    /**
     * Returns the Cancelable produced by wrapSuspension, so the whole pipeline runs asynchronously
     * in analysisScope. The steps depend on each other in order: the folder id comes out of the
     * upload, the analysis ids come out of registration, and polling needs both.
     */
    fun runAnalysis(request: AnalysisRequest, listener: AnalysisRequest.AnalysisListener): Cancelable {
        return wrapSuspension(
            analysisScope,
            {
                // Runs before anything is logged or uploaded, so a blank folder id fails the
                // request without side effects.
                validateFolderId(request)
                eventLogger.log(toRequestData(request))
                // Every analysis whose mode is not SERVER_BASED, HYBRID included, lands in the
                // on-device list.
                val (serverAnalyses, onDeviceAnalyses) =
                    request.analyses.partition { it.mode == Analysis.Mode.SERVER_BASED }
                // On-device analyses run to completion before any upload starts, and each one
                // reports RunningAnalysis first.
                val onDeviceResults = runOnDeviceAnalyses(listener::onStatusChange, onDeviceAnalyses)
                // Derived media is collected only for server analyses so it can go into the same
                // upload as their own media.
                val extraMedia = collectAnalysisMedia(serverAnalyses)
                val (folderId, sourceMedia) = uploadMedia(
                    serverAnalyses.flatMap { it.mediaList } + extraMedia,
                    request.folderMeta,
                    request.folderId,
                    listener::onStatusChange
                )
                val analysisIds = addAnalyses(serverAnalyses, folderId, sourceMedia)
                listener.onStatusChange(AnalysisRequest.AnalysisStatus.RunningAnalysis)
                // On-device results come first in the merged list, followed by the server results
                // in the order the server listed them.
                val results = onDeviceResults + awaitResults(folderId, analysisIds, sourceMedia)
                // Attaches each result media's confidence score as metadata and applies the size
                // reduction strategy to the media objects.
                collectResultMedia(results, request.mediaSet.toMutableSet())
                // The derived files are removed only after results are in, because the upload step
                // reads them from disk. Delete failures are ignored.
                deleteMedia(extraMedia.toSet())
                // maxOfOrNull compares enum constants by declaration order, so the overall
                // resolution is the one declared last among the results. With no results at all it
                // is FAILED.
                RequestResult(folderId, results.maxOfOrNull { it.resolution } ?: Resolution.FAILED, results)
            },
            statusListener({ listener.onSuccess(it) }, { listener.onError(it) })
        )
    }

    /**
     * Returns the folder id together with one SourceMedia per media in the folder, covering media
     * that was already there as well as newly uploaded media. A file whose name is already present
     * on the server is not sent again.
     */
    private suspend fun uploadMedia(
        mediaList: List<OzAbstractMedia>,
        folderMeta: Map<String, String>,
        folderId: String?,
        onStatusChange: (AnalysisRequest.AnalysisStatus) -> Unit,
    ): Pair<String, List<SourceMedia>> {
        // With no folder id supplied, a new folder is created with folderMeta. A supplied id is
        // reused as is.
        val notEmptyFolderId = folderId ?: forensicsService.addFolderInternal(folderMeta).folderId
        val existingMedia = forensicsService.getFolder(notEmptyFolderId).media
        // Each media is followed by its lossless frame, if any. Entries are then deduplicated by
        // file name, so two items pointing at files with the same name upload once.
        val toUpload = mediaList
            .flatMap { media -> listOf(media) + losslessFrameMedia(media) }
            .distinctBy { it.mediaFile.name }
            .filter { media -> !existingMedia.map { it.originalName }.contains(media.mediaFile.name) }
            .map { media ->
                // large videos are compressed before upload, the original is kept if that fails
                if (media is OzAbstractMedia.OzVideo && media.mediaFile.length() >= 10000000L) {
                    // Applies to videos of 10,000,000 bytes or more. A compression failure leaves
                    // the original media in place.
                    runCatching { mediaCompressor.compressVideo(media) }.getOrDefault(media)
                } else {
                    media
                }
            }
        // Uploads run one after another, and an upload that yields null is dropped from the list.
        // Progress is a percentage: 512 of 2048 bytes sent gives 25. A total of 0 is raised to 1
        // so the division cannot fail.
        val uploaded = toUpload.mapIndexedNotNull { index, media ->
            forensicsService.uploadMediaInternal(notEmptyFolderId, media) { sent: Int, total: Int ->
                onStatusChange(
                    AnalysisRequest.AnalysisStatus.UploadingMedia(
                        media,
                        index + 1,
                        toUpload.size,
                        sent * 100 / total.coerceAtLeast(1)
                    )
                )
            }
        }
        // Each server media is linked back to a local media by comparing its original name with
        // local file names. A server entry without an original name, or with no matching local
        // media, gets a null local media.
        return notEmptyFolderId to (existingMedia + uploaded).map { media ->
            val ozMedia = mediaList.firstOrNull { candidate ->
                val originalName = media.originalName ?: return@firstOrNull false
                mayFillRequest.Z4K9SJMC9DD3EH5(originalName, candidate.mediaFile.name, false)
            }
            SourceMedia(ozMedia, media.mediaId, media.mediaType, media.tags, media.originalName)
        }
    }

    /**
     * Media referenced by a result is processed and removed from notNullMedia. Whatever remains in
     * the set afterwards was referenced by no result and is appended unchanged after the processed
     * media.
     */
    private suspend fun collectResultMedia(
        analysesResults: List<AnalysisResult>,
        notNullMedia: MutableSet<OzAbstractMedia>,
    ): List<OzAbstractMedia> {
        val responsesMedia = analysesResults.flatMap { result ->
            result.resultMedia.mapNotNull { media ->
                val strategy = result.analysis?.strategy ?: return@mapNotNull null
                val sourceMedia = media.sourceMedia.ozMedia ?: return@mapNotNull null
                notNullMedia.remove(sourceMedia)
                val isVideo = sourceMedia is OzAbstractMedia.OzVideo
                // The size reduction strategy applies only to a video whose own resolution is
                // SUCCESS inside a result that did not fail. Photos and failed cases keep the
                // source media.
                val ozMedia: OzAbstractMedia? =
                    if (isVideo && media.resolution == Resolution.SUCCESS && result.resolution != Resolution.FAILED) {
                        when (strategy) {
                            Analysis.SizeReductionStrategy.UPLOAD_ORIGINAL -> sourceMedia
                            // If compression throws, the uncompressed source video is kept.
                            Analysis.SizeReductionStrategy.UPLOAD_COMPRESSED -> runCatching {
                                mediaCompressor.compressVideo(sourceMedia as OzAbstractMedia.OzVideo)
                            }.getOrDefault(sourceMedia)
                            // Falls back to the source video when it has no best shot.
                            Analysis.SizeReductionStrategy.UPLOAD_BEST_SHOT ->
                                (sourceMedia as? OzAbstractMedia.OzVideo)?.bestShotMedia ?: sourceMedia
                            // A null choice drops this media from the returned list, and it has
                            // already been removed from notNullMedia.
                            Analysis.SizeReductionStrategy.UPLOAD_NOTHING -> null
                        }
                    } else {
                        sourceMedia
                    }
                ozMedia?.also {
                    // Merges one entry into the existing metadata instead of replacing it. A
                    // missing confidence score is stored as an empty string.
                    it.metaData = it.metaData + mapOf(
                        decodeShifted(
                            14 - ExpandableListView.getPackedPositionGroup(0L),
                            176 - signOf(PointF.length(0.0f, 0.0f)),
                            "",
                            true,
                            28 - ExpandableListView.getPackedPositionForChild(0, 0).sign
                        ).intern() to (media.confidenceScore?.toString() ?: "")
                    )
                }
            }
        }
        return responsesMedia + notNullMedia
    }

    /**
     * Registers every server analysis in the folder in a single request, tagging each entry with
     * its list index in metadata. Each entry carries the ids of uploaded media whose local media
     * belongs to that analysis. The result maps each server analysis id to its analysis. Several
     * analyses left without an id share the null key, and the last one wins.
     */
    private suspend fun addAnalyses(
        analysesList: List<Analysis>,
        folderId: String,
        sourceMedia: List<SourceMedia>,
    ): Map<String?, Analysis> {
        val request = AnalysesRequest(analysesList.mapIndexed { index, analysis ->
            AnalysesRequest.AnalyseRequest(
                analysis.type.name,
                mapOf(
                    decodeTable(null, 127 - (ViewConfiguration.getLongPressTimeout() shr 16), null, "")
                        .intern() to index
                ),
                sourceMedia.filter { analysis.mediaList.contains(it.ozMedia) }.mapNotNull { it.mediaId },
                analysis.params
            )
        })
        val responses = forensicsService.addFolderAnalyzesInternal(folderId, request)
        // If the server returns analyses [B, A] for requested [A, B], each is matched through the
        // index in its metadata. Only a response list without usable metadata falls back to
        // matching by position.
        return analysesList.mapIndexed { index, analysis ->
            // a response is matched by the index stored in its metadata, else by its position
            val response = responses.firstOrNull { response ->
                val metaData = response.metaData ?: return@firstOrNull false
                metaData[decodeTable(null, TextUtils.indexOf("", '0', 0, 0) + 128, null, "").intern()] == index
            } ?: responses.getOrNull(index)
            response?.analyseId to analysis
        }.toMap()
    }

    /**
     * Gives up after 120000 ms. Polling every 2000 ms allows roughly 60 polls, and on timeout
     * withTimeout throws out of the block and ends the whole request.
     */
    private suspend fun awaitResults(
        folderId: String,
        analyses: Map<String?, Analysis>,
        sourceMedia: List<SourceMedia>,
    ): List<AnalysisResult> = withTimeout(120000L) {
        var responses: List<AnalysesResponse>? = null
        // polls the folder until no analysis is still processing
        while (responses == null) {
            // The first poll also waits, so results are never read immediately after registration.
            delay(2000L)
            // takeIf yields null while any analysis is still processing, which keeps the loop
            // going. An empty list counts as finished at once.
            responses = forensicsService.getAnalyzesForFolderInternal(folderId)
                .takeIf { list -> list.none { it.isProcessing() } }
        }
        responses.map { response ->
            val analysis = analyses[response.analyseId]
            // The server's resolution text matches an enum name regardless of case. Null or
            // unknown text becomes FAILED.
            val resolution = Resolution.values().firstOrNull {
                it.name.equals(response.resolution, ignoreCase = true)
            } ?: Resolution.FAILED
            val resultMedia = if (analysis != null) {
                // For each local media, finds its uploaded counterpart, then the server's
                // per-media result whose image or video id equals that media id.
                analysis.mediaList?.map { media ->
                    val source = sourceMedia.firstOrNull { it.ozMedia == media }
                    val mediaResponse = response.resultsMedia?.firstOrNull {
                        it.sourceImageId == source?.mediaId || it.sourceVideoId == source?.mediaId
                    }
                    ResultMedia(
                        resolution,
                        analysis.type,
                        false,
                        source ?: SourceMedia(media),
                        mediaResponse?.resultsData?.confidenceSpoofing?.toFloat()
                    )
                }?.plus(analysis.keepMedia)
            } else {
                null
            }
            val type = analysis?.type ?: Analysis.Type.QUALITY
            val mode = analysis?.mode ?: Analysis.Mode.SERVER_BASED
            // Biometry reports the biometry confidence. Other types use the spoofing confidence or
            // else the mean of per-media scores: scores of 0.2 and 0.4 give 0.3, and no scores
            // give NaN rather than null.
            val confidence: Number? = if (analysis?.type == Analysis.Type.BIOMETRY) {
                response.resultsData?.confidenceBiometry
            } else {
                response.resultsData?.confidenceSpoofing
                    ?: resultMedia?.let { media -> media.mapNotNull { it.confidenceScore }.average() }
            }
            val score = confidence?.toFloat()
            val analyseId = response.analyseId
            // Error details are kept only for FAILED results.
            val error = AnalysisResult.AnalysisError(response.errorMessage, response.errorCode)
            AnalysisResult(
                resolution,
                type,
                mode,
                resultMedia ?: emptyList(),
                score,
                analysisId = analyseId,
                error = if (resolution == Resolution.FAILED) error else null,
                serverRawResponse = gson.toJson(response)
            )
        }
    }

    /**
     * Runs synchronously on the calling coroutine, one analysis after another. An exception from
     * one analysis becomes that analysis's error result instead of aborting the rest.
     */
    private fun runOnDeviceAnalyses(
        onStatusChange: (AnalysisRequest.AnalysisStatus) -> Unit,
        analyses: List<Analysis>,
    ): List<AnalysisResult> {
        return analyses.map { analysis ->
            onStatusChange(AnalysisRequest.AnalysisStatus.RunningAnalysis)
            runCatching {
                when (analysis.type) {
                    Analysis.Type.BIOMETRY -> onDeviceAnalyzer.runOnDeviceBiometryAnalysis(analysis.mediaList)
                        .let { (success, confidence, meta) -> AnalysisResult(success, analysis, confidence, meta) }
                    // HYBRID mode is passed to the liveness check as a true flag.
                    Analysis.Type.QUALITY, Analysis.Type.LIVENESS ->
                        onDeviceAnalyzer.runOnDeviceLivenessAnalysis(analysis.mediaList, analysis.mode == Analysis.Mode.HYBRID)
                            .let { (success, confidence, meta) -> AnalysisResult(success, analysis, confidence, meta) }
                    // Document analysis has no local implementation here, so it always ends as an
                    // error result.
                    Analysis.Type.DOCUMENTS -> throw OzException(
                        decodeTable(null, signOf(ViewConfiguration.getScrollFriction()) + 126, null, "").intern()
                    )
                }
            }.getOrElse { AnalysisResult(it, analysis) }
        }
    }

    /**
     * For each media of the server analyses, gathers its lossless frame, best shot and frame set.
     * These are all files created on the device that runAnalysis later deletes.
     */
    private fun collectAnalysisMedia(analyses: List<Analysis>): List<OzAbstractMedia> {
        return analyses.flatMap { analysis ->
            analysis.mediaList.flatMap { media -> losslessFrameMedia(media) + extraVideoMedia(media) }
        }
    }

    /**
     * Yields at most one photo, tagged PhotoSelfie. This happens only when lossless frames are
     * enabled in config and the media is a video with a preferred media path.
     */
    private fun losslessFrameMedia(media: OzAbstractMedia): List<OzAbstractMedia.OzDocumentPhoto> {
        var photo: OzAbstractMedia.OzDocumentPhoto? = null
        if (config.sendLosslessFrame) {
            val losslessFramePath = (media as? OzAbstractMedia.OzVideo)?.preferredMediaPath
            if (losslessFramePath != null) {
                photo = OzAbstractMedia.OzDocumentPhoto(OzMediaTag.PhotoSelfie, losslessFramePath)
            }
        }
        return listOfNotNull(photo)
    }

    /**
     * Yields up to two items for a video: a best-shot photo when enabled and a path exists, and a
     * frame set when on-device frames are enabled. Non-video media yields an empty list.
     */
    private fun extraVideoMedia(media: OzAbstractMedia): List<OzAbstractMedia> {
        val bestShot =
            if (config.sendBestShot && media is OzAbstractMedia.OzVideo && media.bestShotPath != null) {
                OzAbstractMedia.OzDocumentPhoto(
                    OzMediaTag.PhotoSelfie,
                    media.bestShotPath,
                ).also { it.metaData = mapOf(
                        decodeTable(null, signOf(AudioTrack.getMaxVolume()) + 126, null, "").intern() to
                            decodeShifted(
                                1 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                signOf(ViewConfiguration.getScrollFriction()) + 185,
                                "",
                                true,
                                ExpandableListView.getPackedPositionForGroup(0).sign + 13
                            ).intern()
                    )
                }
            } else {
                null
            }
        val shotSet = if (config.sendOnDeviceFrames && media is OzAbstractMedia.OzVideo) {
            // An extraction that failed, or produced a missing or empty file, yields no frame set.
            extractFrames(media)?.takeIf { it.exists() && it.length() > 0L }?.let { file ->
                OzAbstractMedia.OzShotSet(
                    media.tag,
                    file.absolutePath,
                    emptyList(),
                ).also { it.metaData = mapOf(
                        decodeTable(null, View.resolveSizeAndState(0, 0, 0) + 127, null, "").intern() to
                            decodeTable(null, Color.red(0) + 127, null, "").intern()
                    )
                }
            }
        } else {
            null
        }
        return listOfNotNull(bestShot, shotSet)
    }

    /**
     * Builds the journal record logged at the start of a request, taking analysis and media names,
     * file paths, folder metadata and folder id. A media without a tag is recorded with an empty
     * tag name.
     */
    private fun toRequestData(request: AnalysisRequest): JournalEntry.Context.AnalysisRequest {
        val analyses = request.analyses.map { analysis ->
            JournalEntry.Context.AnalysisRequest.Analysis(
                analysis.type.name,
                analysis.mode.name,
                analysis.mediaList.map { it.mediaName }
            )
        }
        val media = request.mediaSet.map { media ->
            JournalEntry.Context.AnalysisRequest.Media(
                media.tag?.name ?: "",
                media.mediaFile.path,
                media.mediaName
            )
        }
        return JournalEntry.Context.AnalysisRequest(analyses, media, request.folderMeta, request.folderId)
    }

    /**
     * A null folder id is accepted because a new folder is created later. An id that is empty or
     * whitespace only, such as "  ", is rejected with an exception.
     */
    private fun validateFolderId(request: AnalysisRequest) {
        val folderId = request.folderId
        if (folderId != null && folderId.isBlank()) {
            throw OzException(
                decodeShifted(
                    KeyEvent.getDeadChar(0, 0) + 48,
                    170 - ViewConfiguration.getGlobalActionKeyTimeout().sign,
                    "",
                    false,
                    136 - TextUtils.lastIndexOf("", '0')
                ).intern()
            )
        }
    }

    /**
     * runCatching keeps one failing delete from stopping the others.
     */
    private fun deleteMedia(media: Set<OzAbstractMedia>) {
        media.forEach { runCatching { it.mediaFile.delete() } }
    }

    /**
     * Grabs three frames from the video, at its start, at an interior point and at its end. Each
     * is scaled to 240 by 320 and packed into one file, and any failure along the way yields null.
     */
    private fun extractFrames(video: OzAbstractMedia.OzVideo): File? {
        return runCatching {
            val metadataRetriever = MediaMetadataRetriever()
            FileInputStream(video.videoPath).use { metadataRetriever.setDataSource(it.fd) }

            // A missing duration becomes 0, so all three frames are requested at time 0.
            val durationMs: Long =
                metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
            // getFrameAtTime takes microseconds, so a 4000 ms video gives 4,000,000 µs.
            val durationUs = durationMs * 1000
            // The middle frame sits at half the duration, or at duration / 2.5 for
            // VideoSelfieScan: 2,000,000 µs versus 1,600,000 µs for a 4000 ms video.
            val divider = if (video.tag != OzMediaTag.VideoSelfieScan) 2.0 else 2.5
            listOf(0L, (durationUs.toDouble() / divider).toLong(), durationUs)
                .mapNotNull {
                    // Times where no frame can be produced are skipped, so fewer than three frames
                    // may be packed.
                    metadataRetriever.getFrameAtTime(it, MediaMetadataRetriever.OPTION_CLOSEST)
                }.also {
                    metadataRetriever.release()
                }
                .map { Bitmap.createScaledBitmap(it, 240, 320, false) }
                .let {
                    MediaCompressor.packBitmaps(OzLivenessSDK.requireContext, it)
                }
        }.getOrNull()
    }

    /**
     * State here is static and shared by every instance. Decoding reads the tables and flags below
     * but never writes them.
     */
    companion object {
        /**
         * Read by decodeName to derive successive bytes; a null table changes how the steps are
         * taken.
         */
        private var byteTable: ByteArray? = byteArrayOf()
        private var byteTableSeed = 109
        private var charKey = 951821331
        /**
         * Read by decodeTable; when non-null, each entry is converted before lookup.
         */
        private var charTable: CharArray? = charArrayOf()
        private var charTableOffset = -448221593
        /**
         * Select which input decodeTable walks: bytes first, then chars, and the int codes when
         * both are false.
         */
        private var decodeFromBytes = true
        private var decodeFromChars = true

        /**
         * Decoded once, when the companion is initialised.
         */
        @Deprecated("")
        private val deprecatedValue: String =
            decodeTable(null, 127 - (ViewConfiguration.getScrollBarSize() shr 8), null, "").intern()

        /**
         * NaN is neither above nor equal to zero, so signOf(NaN) returns -1.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Looks up a decoder method once per key and invokes it, rethrowing the underlying cause.
        private inline fun invokeDecoder(key: Int, args: Array<Any?>, resolveMethod: () -> Method): Any? {
            try {
                // A method is resolved once per key; later calls with the same key reuse the
                // cached one.
                var method = DecoderCache.methods.get(key)
                if (method == null) {
                    method = resolveMethod()
                    DecoderCache.methods.put(key, method)
                }
                // Invoked with a null receiver, so the resolved method must be static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps thrown exceptions, so the underlying cause is rethrown to give
                // callers the original exception.
                throw e.cause ?: e
            }
        }

        // Decodes an encoded literal by shifting, rotating and optionally reversing its chars.
        private fun decodeShifted(shift: Int, offset: Int, source: String?, reverse: Boolean, length: Int): String {
            val chars = source?.toCharArray()
            val state = ShiftState()
            // The output has exactly length chars, so source must hold at least that many or
            // indexing fails.
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars!![state.index]
                // Each output char starts as the input char's code plus offset.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val current = result[position]
                // The shifted char is then passed, together with charKey, to a reflectively
                // resolved method, whose return value must be a Char.
                result[position] = invokeDecoder(-1298020747, arrayOf<Any?>(current.code, charKey)) {
                    (DecoderCache.loadClass(
                        (Color.rgb(0, 0, 0) + 16787816).toChar(),
                        TextUtils.getOffsetAfter("", 0) + 1322,
                        38 - (ViewConfiguration.getScrollBarSize() shr 8)
                    ) as Class<*>).getMethod(
                        decodeName(0, 0, 0),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                } as Char
                // The loop body never changes state.index itself, so moving to the next char
                // depends on this call receiving the state object.
                invokeDecoder(-964895320, arrayOf<Any?>(state, state)) {
                    (DecoderCache.loadClass(
                        (-16740690 - Color.rgb(0, 0, 0)).toChar(),
                        100 - ExpandableListView.getPackedPositionGroup(0L),
                        34 - View.MeasureSpec.getSize(0)
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                }
            }
            // Rotates the chars left by shift: with length 5 and shift 2, "abcde" becomes "cdeab".
            // The copy keeps the original order readable while result is overwritten.
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            // Reversal runs after rotation, so "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    // As in the first loop, the index advances only through this call.
                    invokeDecoder(-964895320, arrayOf<Any?>(state, state)) {
                        (DecoderCache.loadClass(
                            ((ViewConfiguration.getScrollBarSize() shr 8) + 36526).toChar(),
                            signOf(TypedValue.complexToFloat(0)) + 100,
                            34 - View.getDefaultSize(0, 0)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    }
                }
                result = reversed
            }
            return String(result)
        }

        // Decodes an encoded literal through the char table.
        private fun decodeTable(source: String?, offset: Int, codes: IntArray?, byteSource: String?): String {
            @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
            val bytes = if (byteSource != null) (byteSource as java.lang.String).getBytes("") else null
            val chars = source?.toCharArray()
            val state = TableState()
            // When the char table exists, a converted copy is built entry by entry and used for
            // lookups; the shared table stays untouched.
            var table = charTable
            if (table != null) {
                val length = table.size
                val converted = CharArray(length)
                var i = 0
                while (i < length) {
                    converted[i] = invokeDecoder(-1903672821, arrayOf<Any?>(table[i].code)) {
                        (DecoderCache.loadClass(
                            (5103 - ExpandableListView.getPackedPositionForChild(0, 0).sign).toChar(),
                            911 - Color.argb(0, 0, 0, 0),
                            Color.green(0) + 36
                        ) as Class<*>).getMethod(decodeName(0, 0, 3), Int::class.javaPrimitiveType)
                    } as Char
                    i++
                }
                table = converted
            }
            // The value subtracted from every looked-up char comes from charTableOffset through
            // another cached method.
            val tableOffset = invokeDecoder(821754110, arrayOf<Any?>(charTableOffset)) {
                (DecoderCache.loadClass(
                    Drawable.resolveOpacity(0, 0).toChar(),
                    (ViewConfiguration.getTouchSlop() shr 8) + 229,
                    33 - Process.getGidForName("")
                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
            } as Int
            // Exactly one of the three branches returns, chosen by the flags. Each walks its input
            // from the end, so output position i reads input position length - 1 - i.
            if (decodeFromBytes) {
                state.length = bytes!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Byte values are shifted up by offset to index the table.
                    result[state.index] = table!![bytes[state.length - 1 - state.index] + offset] - tableOffset
                    invokeDecoder(-1784288645, arrayOf<Any?>(state, state)) {
                        (DecoderCache.loadClass(
                            Gravity.getAbsoluteGravity(0, 0).toChar(),
                            2479 - Gravity.getAbsoluteGravity(0, 0),
                            TextUtils.getOffsetAfter("", 0) + 34
                        ) as Class<*>).getMethod(decodeName(0, 0, 1), Any::class.java, Any::class.java)
                    }
                }
                return String(result)
            }
            if (decodeFromChars) {
                state.length = chars!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Char codes are shifted down by offset instead: with offset 2, code 7 reads
                    // table entry 5.
                    result[state.index] =
                        table!![chars[state.length - 1 - state.index].code - offset] - tableOffset
                    invokeDecoder(-1784288645, arrayOf<Any?>(state, state)) {
                        (DecoderCache.loadClass(
                            (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                            TextUtils.indexOf("", '0', 0, 0) + 2480,
                            34 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        ) as Class<*>).getMethod(decodeName(0, 0, 1), Any::class.java, Any::class.java)
                    }
                }
                return String(result)
            }
            // Codes [5, 7] with offset 2 give table[5] - tableOffset first, then table[3] -
            // tableOffset.
            state.length = codes!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                result[state.index] = table!![codes[state.length - 1 - state.index] - offset] - tableOffset
                // Unlike the other two branches, this loop advances its index directly.
                state.index++
            }
            return String(result)
        }

        // Decodes a decoder method name from the byte table.
        private fun decodeName(first: Int, second: Int, seed: Int): String {
            // The walk through the byte table starts at index first * 2 + 4, and the name is 1 -
            // second * 3 bytes long.
            var index = first * 2 + 4
            val length = 1 - second * 3
            var value = seed + 106
            val table = byteTable
            val result = ByteArray(length)
            run {
                var step: Int
                var written: Int
                if (table == null) {
                    step = length
                    written = 0
                } else {
                    // The first byte is seed + 106. Each later byte is the previous one minus the
                    // next table entry, or minus length when the table is null.
                    result[0] = value.toByte()
                    written = 1
                    // A one-byte name needs no table entry, so the loop is skipped.
                    if (written == length) return@run
                    step = table[index].toInt()
                }
                while (true) {
                    index++
                    value -= step
                    result[written++] = value.toByte()
                    if (written == length) break
                    step = table!![index].toInt()
                }
            }
            // each byte becomes a char with a zero high byte
            return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
        }
    }
}

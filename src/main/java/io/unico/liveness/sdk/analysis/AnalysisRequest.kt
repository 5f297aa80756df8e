/*
 * AnalysisRequest collects media and analysis definitions through its Builder, and run hands them
 * to a fresh Runner that does the actual work. Analyses that are not server-based run on the
 * device first, because hybrid results decide which extra media must be uploaded. The request's
 * media and that hybrid media then go into a remote folder. Server-based analyses are registered
 * against the resulting media ids and polled until none is processing. Both result lists are
 * merged into one RequestResult, and the caller's listener receives status updates along the way
 * and the outcome at the end.
 */
package io.unico.liveness.sdk.analysis

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import io.unico.liveness.sdk.analysis.entity.Analysis
import io.unico.liveness.sdk.analysis.entity.AnalysisResult
import io.unico.liveness.sdk.analysis.entity.RequestResult
import io.unico.liveness.sdk.analysis.entity.Resolution
import io.unico.liveness.sdk.analysis.entity.ResultMedia
import io.unico.liveness.sdk.analysis.entity.SourceMedia
import io.unico.liveness.sdk.analysis.ondevice.OnDeviceAnalyzer
import io.unico.liveness.sdk.core.Cancelable
import io.unico.liveness.sdk.core.CoreInternal
import io.unico.liveness.sdk.core.OzLivenessSDK
import io.unico.liveness.sdk.core.model.OzAbstractMedia
import io.unico.liveness.sdk.core.model.OzMediaTag
import io.unico.liveness.sdk.core.statusListener
import io.unico.liveness.sdk.customization.OzConfig
import io.unico.liveness.sdk.exceptions.NoAnalysisException
import io.unico.liveness.sdk.exceptions.NoMediaInAnalysisException
import io.unico.liveness.sdk.exceptions.OzException
import io.unico.liveness.sdk.logging.JournalEntry
import io.unico.liveness.sdk.logging.OzLogger
import io.unico.liveness.sdk.network.OzForensicsService
import io.unico.liveness.sdk.network.model.AnalysesRequest
import io.unico.liveness.sdk.network.model.AnalysesResponse
import io.unico.liveness.sdk.system.FileHelper
import io.unico.liveness.sdk.utils.gson
import io.unico.liveness.sdk.utils.wrapSuspension
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

/**
 * Encapsulates an analysis request, consisting of media for analysis and analysis definitions (eg what to check).
 * Can produce [RequestResult], the result of the analysis request
 */
class AnalysisRequest private constructor(
    var analyses: List<Analysis>,
    var mediaSet: Set<OzAbstractMedia>,
    internal val folderMeta: HashMap<String, String>,
    val folderId: String?,
) {
    /**
     * Receives the outcome of a run. onStatusChange has an empty default, so implementers only
     * need the two outcome callbacks.
     */
    interface AnalysisListener {
        fun onSuccess(result: RequestResult)
        fun onError(exception: OzException)
        fun onStatusChange(status: AnalysisStatus) {}
    }

    sealed class AnalysisStatus {
        object RunningAnalysis : AnalysisStatus()
        data class UploadingMedia @JvmOverloads constructor(val media: OzAbstractMedia, val index: Int, val from: Int, val uploadCount: Int, val percentage: Int? = null) :
            AnalysisStatus()
    }


    /**
     * Initiate the analysis request
     *
     * @param resultListener Callback for analysis result
     * @param errorListener Callback for request execution error
     * @param onStatusUpdateListener Callback for request reporting its current state
     *
     * @return [Cancelable] instance which allows to interrupt request processing
     */
    fun run(
        resultListener: (RequestResult) -> Unit,
        errorListener: (Exception) -> Unit,
        onStatusUpdateListener: ((AnalysisStatus) -> Unit)? = null,
    ): Cancelable = run(object : AnalysisListener {
        // Adapts the three lambdas to AnalysisListener so both run overloads share one code path.
        override fun onSuccess(result: RequestResult) = resultListener(result)

        // errorListener accepts any Exception, so the OzException is passed through unchanged.
        override fun onError(exception: OzException) = errorListener(exception)

        override fun onStatusChange(status: AnalysisStatus) {
            // When no status lambda was given, updates are simply dropped.
            onStatusUpdateListener?.invoke(status)
        }
    })


    /**
     * Initiate the analysis request
     *
     * @param listener Callback for both result of the analysis and error during its execution
     *
     * @return [Cancelable] instance which allows to interrupt request processing
     */
    fun run(listener: AnalysisListener): Cancelable {
        // Dependencies are read from the SDK singletons on every call, and a new Runner is made
        // each time, so a config change before a later run is picked up by that run.
        val ozForensicsService = OzLivenessSDK.service
        val ozLogger = OzLogger
        val onDeviceAnalyzer = OnDeviceAnalyzer
        val config = OzLivenessSDK.config
        val coroutineScope = OzLivenessSDK.coroutineScope
        val fileHelper = FileHelper
        val runner = Runner(ozForensicsService, ozLogger, onDeviceAnalyzer, config, coroutineScope, fileHelper)
        return runner.run(this, listener)
    }

    /**
     * Builds an [AnalysisRequest] from media to upload, analysis definitions and folder metadata
     */
    class Builder {
        /**
         * Stays null unless set, in which case Runner creates a new folder from folderMeta.
         */
        private var folderId: String? = null
        private val analyses: MutableList<Analysis> = mutableListOf()
        /**
         * A set, so media added twice (equal by equals) is kept once.
         */
        private val mediaList: MutableSet<OzAbstractMedia> = mutableSetOf()
        private val folderMeta = hashMapOf<String, String>()

        fun setFolderId(folderId: String?): Builder {
            this.folderId = folderId
            return this
        }


        /**
         * Register [OzAbstractMedia] in the analysis
         *
         * @param media media to upload
         *
         * @return builder to produce [AnalysisRequest] with media and analysis defined
         */
        fun uploadMedia(media: OzAbstractMedia): Builder {
            mediaList += media
            return this
        }

        /**
         * Register [OzAbstractMedia] in the analysis
         *
         * @param media media to upload
         *
         * @return builder to produce [AnalysisRequest] with media and analysis defined
         */
        fun uploadMedia(media: List<OzAbstractMedia>): Builder {
            mediaList += media
            return this
        }

        /**
         * Register [OzAbstractMedia] in the analysis
         *
         * @param medias media to upload
         *
         * @return builder to produce [AnalysisRequest] with media and analysis defined
         */
        fun uploadMedia(vararg medias: OzAbstractMedia): Builder {
            mediaList += medias
            return this
        }

        /**
         * Add [Analysis] to the [AnalysisRequest], passing any number of [Analysis] objects
         *
         * @param analyses list of analysis definitions
         *
         * @return builder to build [AnalysisRequest] object
         */
        fun addAnalyses(vararg analyses: Analysis): Builder {
            // Each analysis goes through addAnalysis, so the empty-media check applies to all of
            // them. If one throws, the ones before it stay added.
            analyses.forEach(::addAnalysis)
            return this
        }

        /**
         * Add [Analysis] to the [AnalysisRequest]
         *
         * @param analyses list of analysis definitions
         *
         * @return builder to build [AnalysisRequest] object
         */
        fun addAnalyses(analyses: List<Analysis>): Builder {
            analyses.forEach(::addAnalysis)
            return this
        }

        /**
         * Add analysis to the [AnalysisRequest]. Must contain at least one media
         *
         * @param analysis [Analysis] definition of combination of media, type and mode of analysis to perform.
         *
         * @return builder to build [AnalysisRequest] object
         */
        fun addAnalysis(analysis: Analysis): Builder {
            // An analysis must name at least one media, or the builder rejects it immediately.
            if (analysis.mediaList.isEmpty()) {
                throw NoMediaInAnalysisException(analysis)
            }
            analyses += analysis

            return this
        }

        fun addFolderMeta(vararg metaData: Pair<String, String>): Builder {
            // A later pair with an existing key overwrites the earlier value.
            metaData.forEach { folderMeta[it.first] = it.second }

            return this
        }

        fun addFolderMeta(metaData: Map<String, String>): Builder {
            // Keys already present are overwritten by the incoming map.
            folderMeta += metaData

            return this
        }

        fun build(): AnalysisRequest {
            // Only a request with neither media nor analyses is rejected. Media without analyses
            // still builds and is uploaded, with no server analysis registered.
            if (mediaList.isEmpty() && analyses.isEmpty()) {
                throw NoAnalysisException()
            }

            return AnalysisRequest(
                analyses, mediaList, folderMeta, folderId
            )
        }
    }

    /**
     *  Runs AnalysisRequest. Consists of such stages as:
     *
     *  - Uploading media to folder on the remote service
     *  - Sending Analysis to the server for analysis calculation
     *  - Performing On-Device analyzes (Liveness & Biometry)
     *  - Checking remote analyzes completion status
     *  - Generating [RequestResult] with all the analysis results
     */
    internal class Runner(
        internal val service: OzForensicsService,
        internal val ozLogger: OzLogger,
        private val onDeviceAnalyzer: OnDeviceAnalyzer,
        private val config: OzConfig,
        private val coroutineScope: CoroutineScope,
        private val fileHelper: FileHelper,
    ) {
        fun run(analysisRequest: AnalysisRequest, listener: AnalysisListener): Cancelable = wrapSuspension(
            coroutineScope,
            {
                // The request is journaled before any work starts.
                ozLogger.logJournal(
                    JournalEntry.Event.ANALYSIS_REQUEST,
                    JournalEntry.Context(analysisRequest = getAnalysisRequestForLog(analysisRequest))
                )
                val onStatusChange: (AnalysisStatus) -> Unit = listener::onStatusChange

                // Everything not SERVER_BASED (on-device and hybrid) runs locally first, because
                // its results feed the upload list.
                val onDeviceResults = runOnDeviceAnalyses(onStatusChange, analysisRequest.analyses.filter { it.mode != Analysis.Mode.SERVER_BASED })
                val serverAnalyses = analysisRequest.analyses.filter { it.mode == Analysis.Mode.SERVER_BASED }
                // Set plus list yields a set, so hybrid media that is already in the request's
                // media is not duplicated.
                val mediaToUpload = analysisRequest.mediaSet + getHybridMediaToUpload(onDeviceResults)

                var resultFolderId = analysisRequest.folderId
                // A folder is created or used only when there is something to upload or analyse on
                // the server. Otherwise resultFolderId stays as the caller gave it, possibly null.
                val serverResults = if (serverAnalyses.isNotEmpty() || mediaToUpload.isNotEmpty()) {
                    val (folderId, sourceMediaList) = uploadMedia(mediaToUpload, analysisRequest.folderMeta, analysisRequest.folderId, onStatusChange)
                    resultFolderId = folderId
                    if (serverAnalyses.isNotEmpty()) {
                        val serverAnalysesMap = addServerAnalyses(serverAnalyses, folderId, sourceMediaList)
                        // Polling happens only after registration, since results are matched back
                        // by the ids that addServerAnalyses returns.
                        waitForServerResults(folderId, serverAnalysesMap, sourceMediaList)
                    } else {
                        emptyList()
                    }
                } else {
                    emptyList()
                }

                // Only the request's own media files are deleted, and only on the success path,
                // after uploads are done.
                clearMediaFiles(analysisRequest.mediaSet)
                val allResults = onDeviceResults + serverResults
                // The overall resolution is the greatest Resolution by declaration order among all
                // results. With no results at all it is FAILED.
                RequestResult(resultFolderId, allResults.maxOfOrNull { it.resolution } ?: Resolution.FAILED, allResults)
            },
            statusListener(
                { result: RequestResult ->
                    ozLogger.logJournal(JournalEntry.Event.ANALYSIS_REQUEST_RESULT, JournalEntry.Context(requestResult = result))
                    // The journal session id is cleared on both success and error so the next
                    // request starts fresh.
                    ozLogger.scenarioSessionId = null
                    listener.onSuccess(result)
                },
                { exception: OzException ->
                    ozLogger.logError("Analysis request failure - ${exception.message}, trace - ${exception.stackTraceToString()}")
                    ozLogger.scenarioSessionId = null
                    listener.onError(exception)
                }
            )
        )

        /**
         * Emits RunningAnalysis before each analysis. Any exception, including the one thrown for
         * unsupported types, becomes a failed AnalysisResult, so one failure does not stop the
         * rest.
         */
        internal fun runOnDeviceAnalyses(
            statusListener: (AnalysisStatus) -> Unit,
            deviceAnalysis: List<Analysis>,
        ): List<AnalysisResult> = deviceAnalysis.map { analysis ->
            statusListener(AnalysisStatus.RunningAnalysis)
            kotlin.runCatching {
                when (analysis.type) {
                    Analysis.Type.BIOMETRY -> onDeviceAnalyzer.runOnDeviceBiometryAnalysis(analysis.mediaList)
                    // The hybrid flag tells the on-device analyzer whether this liveness run
                    // belongs to a hybrid analysis.
                    Analysis.Type.LIVENESS -> onDeviceAnalyzer.runOnDeviceLivenessAnalysis(analysis.mediaList, analysis.mode == Analysis.Mode.HYBRID)
                    Analysis.Type.QUALITY, Analysis.Type.DOCUMENTS -> throw OzException("Not supported")
                }.let { (success, confidence, resultMeta) -> AnalysisResult(success, analysis, confidence, resultMeta) }
            }.getOrElse { AnalysisResult(it, analysis) }
        }

        /**
         * Chooses, from each on-device result's media, what should also go to the server, applying
         * the analysis's size-reduction strategy.
         */
        internal suspend fun getHybridMediaToUpload(temporaryDeviceResults: List<AnalysisResult>): List<OzAbstractMedia> =
            temporaryDeviceResults.flatMap { result ->
                result.resultMedia.mapNotNull {

                    // Media is skipped when the result has no analysis strategy or when it carries
                    // no original media.
                    val strategy = result.analysis?.strategy ?: return@mapNotNull null
                    val media = it.sourceMedia.ozMedia ?: return@mapNotNull null
                    // Only successfully analysed videos are reduced according to the strategy
                    val mediaToUpload = if (media.isVideo && it.resolution == Resolution.SUCCESS && result.resolution != Resolution.FAILED) {
                        when (strategy) {
                            Analysis.SizeReductionStrategy.UPLOAD_ORIGINAL -> media
                            // If compression throws, the original video is uploaded instead.
                            Analysis.SizeReductionStrategy.UPLOAD_COMPRESSED -> kotlin.runCatching { fileHelper.compressVideo(media) }
                                .getOrElse { media }
                            // Falls back to the original when the media is not an OzVideo or has
                            // no best shot.
                            Analysis.SizeReductionStrategy.UPLOAD_BEST_SHOT -> (media as? OzAbstractMedia.OzVideo)?.bestShotMedia ?: media
                            // Returning null here makes mapNotNull drop the media entirely.
                            Analysis.SizeReductionStrategy.UPLOAD_NOTHING -> null
                        }
                    } else {
                        media
                    }

                    mediaToUpload?.apply {
                        // Replaces any existing metadata, storing the on-device confidence as
                        // text, or a blank value when the score is null.
                        metaData = mapOf("on-device-liveness-confidence" to (it.confidenceScore?.toString() ?: ""))
                    }
                }
            }

        internal suspend fun uploadMedia(
            sourceMediaSet: Set<OzAbstractMedia>,
            folderMeta: Map<String, String>,
            folderId: String?,
            statusListener: (AnalysisStatus) -> Unit,
        ): Pair<String, List<SourceMedia>> {
            // With no folder id, a new folder is created with the request's metadata.
            val folderId2 = folderId ?: service.addFolderInternal(folderMeta).folderId
            // The folder's current media is fetched so that files already present are not uploaded
            // again.
            val folderMedia = service.getFolder(folderId2).media
            // Each media expands to itself plus, depending on config, a best-shot selfie photo and
            // an archive of on-device frames.
            val mediaSetForUpload = sourceMediaSet.flatMap { media ->
                listOfNotNull(
                    media,
                    if (config.sendBestShot && media is OzAbstractMedia.OzVideo && media.bestShotPath != null) {
                        OzAbstractMedia.OzDocumentPhoto(OzMediaTag.PhotoSelfie, media.bestShotPath)
                    } else {
                        null
                    },
                    if (config.sendOnDeviceFrames && media is OzAbstractMedia.OzVideo) {
                        // The archive is used only if it exists and is non-empty. Otherwise that
                        // extra entry is skipped.
                        getOnDeviceFramesArchive(media)?.takeIf { it.exists() && it.length() > 0L }?.let {
                            OzAbstractMedia.OzShotSet(media.tag, it.absolutePath, listOf("supp_ondeviceframe"))
                        }
                    } else {
                        null
                    },
                )
            }

            // Duplicates by file name are dropped, names already in the folder are skipped, and
            // videos of 10,000,000 bytes or more are compressed. For example, a 12 MB video is
            // compressed and a 9.9 MB one is sent as is. Failed compression keeps the original.
            val preparedMedia =
                mediaSetForUpload.distinctBy { it.mediaFile.name }.filter { media -> folderMedia.none { it.originalName == media.mediaFile.name } }
                    .map { if (it.isVideo && it.mediaFile.length() >= 10_000_000L) kotlin.runCatching { fileHelper.compressVideo(it) }.getOrDefault(it) else it }
            // Uploads run one after another. The index and size feed the progress status, and an
            // upload returning null is left out of the result.
            val uploadedMedia = preparedMedia.mapIndexedNotNull { index, media ->
                service.uploadMediaInternal(folderId2, media) { percentage, uploadCount ->
                    statusListener(AnalysisStatus.UploadingMedia(media, index, preparedMedia.size, uploadCount, percentage))
                }
            }
            // Pre-existing and newly uploaded folder media are both listed. Each is linked back to
            // a request media by matching original file name, so extras such as best shots or
            // frame archives get no linked media.
            val sourceMediaList = (folderMedia + uploadedMedia).map { SourceMedia(sourceMediaSet.firstOrNull { s -> s.mediaFile.name == it.originalName }, it.mediaId, it.mediaType, it.tags, it.originalName) }
            return folderId2 to sourceMediaList
        }

        internal suspend fun addServerAnalyses(
            serverAnalysis: List<Analysis>,
            folderId: String,
            sourceMediaList: List<SourceMedia>,
        ): Map<String?, Analysis> {
            // Each request carries its list position as "index" metadata. For example, analyses
            // [A, B] are sent with index 0 and index 1 so the response can be matched back.
            val analysesData = serverAnalysis.mapIndexed { index, analysis ->
                val mediaIds = sourceMediaList.filter { analysis.mediaList.contains(it.ozMedia) }.mapNotNull { it.mediaId }
                AnalysesRequest.AnalyseRequest(analysis.type.name, mapOf("index" to index), mediaIds, analysis.params)
            }
            val analyses = service.addFolderAnalyzesInternal(folderId, AnalysesRequest(analysesData))
            // Each response is matched by its index metadata first and by position second. When
            // neither matches, the key is null, and in toMap a later null key overwrites an
            // earlier one.
            return serverAnalysis.mapIndexed { index, analysis -> (analyses.firstOrNull { it.metaData?.get("index") == index } ?: analyses.getOrNull(index))?.analyseId to analysis }
                .toMap()
        }

        /**
         * The whole wait, including the initial delay, is bounded by SERVER_BASED_ANALYSIS_TIMEOUT
         * (120 s). Exceeding it makes withTimeout throw.
         */
        internal suspend fun waitForServerResults(
            folderId: String,
            serverAnalysesMap: Map<String?, Analysis>,
            sourceMediaList: List<SourceMedia>,
        ): List<AnalysisResult> = withTimeout(SERVER_BASED_ANALYSIS_TIMEOUT) {
            // Waits 2 s before the first check and then polls every 2 s while any analysis in the
            // folder is still processing.
            delay(2000)

            var analyzes = service.getAnalyzesForFolderInternal(folderId)

            while (analyzes.any(AnalysesResponse::isProcessing)) {
                delay(2000)

                analyzes = service.getAnalyzesForFolderInternal(folderId)
            }

            analyzes.map {
                // Every analysis in the folder is reported, including ones not created by this
                // request. Those have no mapping and fall back to QUALITY, SERVER_BASED and no
                // media.
                val analysis = serverAnalysesMap[it.analyseId]
                // The server's resolution string is matched to the enum ignoring case. An unknown
                // or missing value becomes FAILED.
                val resolution = Resolution.values().firstOrNull { r -> r.name.equals(it.resolution, true) } ?: Resolution.FAILED
                val resultMediaList = if (analysis != null) {
                    analysis.mediaList.map { media ->
                        val sourceMedia = sourceMediaList.firstOrNull { sourceMedia -> sourceMedia.ozMedia == media }
                        val resultMedia = it.resultsMedia?.firstOrNull { rm -> rm.sourceImageId == sourceMedia?.mediaId || rm.sourceVideoId == sourceMedia?.mediaId }
                        // Each requested media gets the analysis-wide resolution and, when the
                        // server returned per-media results, its spoofing confidence.
                        ResultMedia(resolution, analysis.type, false, sourceMedia ?: SourceMedia(media), resultMedia?.resultsData?.confidenceSpoofing?.toFloat())
                    } + analysis.keepMedia
                } else {
                    null
                }
                // Biometry reports the biometry confidence. Other types use spoofing confidence,
                // falling back to the mean of the per-media scores.
                val confidence = if (analysis?.type == Analysis.Type.BIOMETRY) {
                    it.resultsData?.confidenceBiometry
                } else {
                    it.resultsData?.confidenceSpoofing ?: resultMediaList?.mapNotNull(ResultMedia::confidenceScore)?.average()
                }
                // An error object is attached only when the resolution is FAILED, and the raw
                // response is kept as JSON.
                AnalysisResult(resolution, analysis?.type ?: Analysis.Type.QUALITY, analysis?.mode ?: Analysis.Mode.SERVER_BASED, resultMediaList ?: emptyList(), confidence?.toFloat(),
                    analysisId = it.analyseId,
                    error = AnalysisResult.AnalysisError(it.errorMessage, it.errorCode).takeIf { resolution == Resolution.FAILED },
                    serverRawResponse = gson.toJson(it)
                )
            }
        }

        /**
         * Samples up to three frames from the video and packs them into a file. Any failure along
         * the way yields null, so the caller simply skips the archive.
         */
        private fun getOnDeviceFramesArchive(video: OzAbstractMedia.OzVideo): File? = kotlin.runCatching {
            val metadataRetriever = MediaMetadataRetriever()

            val frames = try {
                // The data source is set from the file descriptor, and the stream is closed right
                // after.
                FileInputStream(video.videoPath).use { metadataRetriever.setDataSource(it.fd) }

                // Duration in microseconds
                val duration = (metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L) * 1000
                // For example, a 10 s clip gives 10,000,000 µs, so frames are taken at 0,
                // 5,000,000 and 10,000,000 µs. For VideoSelfieScan the middle frame is at
                // 4,000,000 µs instead.
                val frameTimes = listOf(0L, (duration / if (video.tag == OzMediaTag.VideoSelfieScan) 2.5 else 2.0).toLong(), duration)
                // Frames the retriever cannot produce are skipped, so fewer than three may be
                // packed.
                frameTimes.mapNotNull { metadataRetriever.getFrameAtTime(it, MediaMetadataRetriever.OPTION_CLOSEST) }
            } finally {
                // The retriever is released even when extraction throws.
                metadataRetriever.release()
            }

            // Frames are scaled to 240×320 without filtering before packing.
            FileHelper.packBitmaps(CoreInternal.context, frames.map { Bitmap.createScaledBitmap(it, 240, 320, false) })
        }.getOrNull()


        /**
         * Builds the journal form of the request: analysis type, mode and media names, plus each
         * media's tag, path and name.
         */
        internal fun getAnalysisRequestForLog(analysisRequest: AnalysisRequest) =
            JournalEntry.Context.AnalysisRequest(analysisRequest.analyses.map {
                JournalEntry.Context.AnalysisRequest.Analysis(it.type.name, it.mode.name, it.mediaList.map { media -> media.mediaName })
            }, analysisRequest.mediaSet.map { JournalEntry.Context.AnalysisRequest.Media(it.tag?.name.orEmpty(), it.mediaFile.path, it.mediaName) }, analysisRequest.folderMeta, analysisRequest.folderId)

        /**
         * A file that cannot be deleted is ignored, so cleanup never fails the request.
         */
        internal fun clearMediaFiles(mediaSet: Set<OzAbstractMedia>) = mediaSet.forEach {
            kotlin.runCatching {
                it.mediaFile.delete()
            }
        }
    }

    /**
     * Timeout for waitForServerResults, in milliseconds.
     */
    private companion object {
        @Deprecated("")
        const val SERVER_BASED_ANALYSIS_TIMEOUT = 120000L
    }
}

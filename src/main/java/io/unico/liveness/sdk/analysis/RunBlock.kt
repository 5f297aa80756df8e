/*
 * Runs one analysis request end to end. It validates every media file and runs on-device and
 * hybrid analyses locally. It then uploads any media that needs the server and submits
 * server-based analyses, plus hybrid ones whose media failed locally. Finally it waits for their
 * results and folds everything into one RequestResult. Status updates go to the listener on the
 * main dispatcher, while the work itself runs in the caller's coroutine.
 */
package io.unico.liveness.sdk.analysis

import io.unico.liveness.sdk.analysis.entity.Analysis
import io.unico.liveness.sdk.analysis.entity.AnalysisResult
import io.unico.liveness.sdk.analysis.entity.RequestResult
import io.unico.liveness.sdk.analysis.entity.Resolution
import io.unico.liveness.sdk.exceptions.TokenException
import io.unico.liveness.sdk.logging.JournalEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RunBlock(
    private val analysisRequest: AnalysisRequest,
    private val runner: AnalysisRequest.Runner,
    private val listener: AnalysisRequest.AnalysisListener
) {
    suspend operator fun invoke(): RequestResult {
        // Each status update launches a new coroutine on the main dispatcher, so listener calls
        // are not awaited and may land after later steps have started.
        val updateStatus: (AnalysisRequest.AnalysisStatus) -> Unit = { status: AnalysisRequest.AnalysisStatus ->
            CoroutineScope(Dispatchers.Main).launch {
                listener.onStatusChange(status)
            }
        }
        val serverBasedAnalyses = analysisRequest.analyses.filter { it.mode == Analysis.Mode.SERVER_BASED }
        val hybridAnalyses = analysisRequest.analyses.filter { it.mode == Analysis.Mode.HYBRID }
        val onDeviceAnalyses = analysisRequest.analyses.filter { it.mode == Analysis.Mode.ON_DEVICE }

        val mediaFiles = analysisRequest.analyses.flatMap { analysis -> analysis.mediaList }
        // Validation covers the media of every analysis, not only mediaSet. A single failing file
        // aborts the whole request before anything is logged or run.
        val mediaFilesValidationPassed = mediaFiles.all { mediaFile -> mediaFile.validate() }
        if (mediaFilesValidationPassed.not()) {
            throw IllegalStateException("Media files validation failed")
        }

        runner.ozLogger.logJournal(
            JournalEntry.Event.ANALYSIS_REQUEST_RUN,
            JournalEntry.Context(analysisRequest = runner.getAnalysisRequestForLog(analysisRequest)),
        )
        val onDeviceResults = runner
            .runOnDeviceAnalyses(updateStatus, onDeviceAnalyses)
        // Hybrid analyses first run on the device, and their results decide below which media must
        // still go to the server.
        val hybridOnDeviceResults = runner
            .runOnDeviceAnalyses(updateStatus, hybridAnalyses)
        val mediaToUpload = analysisRequest.mediaSet + serverBasedAnalyses.flatMap { it.mediaList }

        val mediaFilesForHybridServerAnalyses = runner.getHybridMediaToUpload(hybridOnDeviceResults)
        val mediaToUploadFinal = mediaToUpload + mediaFilesForHybridServerAnalyses
        // With nothing to upload, analysisId stays null and the on-device and hybrid results are
        // simply joined. The login check happens only when an upload is needed.
        val (analysisId, allResults) = if (mediaToUploadFinal.isEmpty()) {
            //only on-device analyses
            null to onDeviceResults + hybridOnDeviceResults
        } else {
            //on-device and server-based analyses
            if (runner.service.isLoggedIn().not()) {
                throw TokenException()
            }

            val (id, uploadedFolder) = runner.uploadMedia(
                mediaToUploadFinal,
                analysisRequest.folderMeta,
                analysisRequest.folderId,
                updateStatus
            )

            val successfulOnDeviceServerAnalysisResults = mutableListOf<AnalysisResult>()
            // hybrid analyses with failed media are re-run on the server for those media only
            val hybridAnalysesToRetry = hybridOnDeviceResults.mapNotNull { analysisResult ->
                val (failedMedia, successfulMedia) = analysisResult.resultMedia.partition {
                    it.resolution != Resolution.SUCCESS
                }

                // For example, a hybrid result with three media, one not SUCCESS, becomes a new
                // analysis over that one media, with the two successes kept in keepMedia. A result
                // whose media all succeeded is kept as it is.
                if (failedMedia.isNotEmpty()) {
                    Analysis(
                        type = analysisResult.type,
                        mode = analysisResult.mode,
                        mediaList = failedMedia.mapNotNull { mediaResult ->
                            mediaResult.sourceMedia.ozMedia
                        },
                        params = analysisResult.params ?: emptyMap()
                    ).also { rerunAnalysis ->
                        rerunAnalysis.keepMedia = successfulMedia
                    }
                } else {
                    successfulOnDeviceServerAnalysisResults.add(analysisResult)
                    null
                }
            }

            // If no server work remains, the upload id is still returned, but only on-device and
            // fully successful hybrid results are reported.
            if (serverBasedAnalyses.isEmpty() && hybridAnalysesToRetry.isEmpty()) {
                id to onDeviceResults + successfulOnDeviceServerAnalysisResults
            } else {
                updateStatus(AnalysisRequest.AnalysisStatus.RunningAnalysis)
                val analysesMap = runner.addServerAnalyses(
                    serverBasedAnalyses + hybridAnalysesToRetry,
                    id,
                    uploadedFolder
                )
                val serverResults = runner
                    .waitForServerResults(
                        id,
                        analysesMap,
                        uploadedFolder
                    )
                // Hybrid results that had failed media are left out here; only their server
                // re-runs, submitted above, are waited on.
                id to serverResults + successfulOnDeviceServerAnalysisResults +
                    onDeviceResults
            }
        }
        // Media in mediaSet are cleared only when every step above completes, because any
        // exception skips this line.
        runner.clearMediaFiles(analysisRequest.mediaSet)
        // The overall resolution is the greatest among all results by Resolution's ordering, or
        // FAILED when there are no results.
        return RequestResult(analysisId, allResults.maxOfOrNull { it.resolution } ?: Resolution.FAILED, allResults)
    }
}

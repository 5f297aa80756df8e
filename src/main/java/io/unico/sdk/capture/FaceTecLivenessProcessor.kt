/*
 * Starts a FaceTec session as soon as it is constructed and serves as that session's
 * FaceScanProcessor. Construction configures mediaController with sessionId and then launches the
 * session activity. When FaceTec calls processSessionWhileFaceTecSDKWaits, the result is stored. A
 * successful scan is then passed to mediaController on a coroutine, wrapped in a
 * FaceCaptureCallback. Any other status cancels the step and finishes the session.
 * FaceCaptureCallback reaches back into this class through scanFunction, itemSelector,
 * pendingResult, onError and onResult. finishSession joins the FaceTec result with session info,
 * retry count and timeout state in one onComplete call.
 */
package io.unico.sdk.capture

import android.content.Context
import com.facetec.sdk.FaceTecFaceScanProcessor
import com.facetec.sdk.FaceTecFaceScanResultCallback
import com.facetec.sdk.FaceTecSessionActivity
import com.facetec.sdk.FaceTecSessionResult
import com.facetec.sdk.FaceTecSessionStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class FaceTecLivenessProcessor(
    sessionToken: String,
    private val context: Context,
    private val sessionId: Int,
    internal val scanFunction: suspend (FaceScanRequest) -> FaceScanResponse,
    internal val onError: (CaptureError) -> Unit,
    internal val onResult: (Boolean) -> Unit,
    private val onComplete: (FaceTecSessionResult, LivenessSessionResult) -> Unit,
    private val sessionTokenValue: String,
    private val mediaController: CaptureFlow,
    internal val itemSelector: FaceScanMapper,
    internal val pendingResult: FaceScanChecker,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : LivenessProcessorBase(), FaceTecFaceScanProcessor, CoroutineScope {

    /**
     * The scope's context holds only the dispatcher, which defaults to IO, and no Job. Each
     * launched coroutine therefore has no parent.
     */
    override val coroutineContext: CoroutineContext = dispatcher

    /**
     * mediaController is configured with sessionId before the session is launched.
     */
    init {
        mediaController.configure(sessionId)
        launchSession(sessionToken)
    }

    private fun launchSession(sessionToken: String) {
        try {
            FaceTecSessionActivity.createAndLaunchSession(
                context,
                this,
                sessionToken
            )
        } catch (e: Exception) {
            // A launch failure is reported through onError instead of being thrown, so
            // construction still completes.
            onError(CaptureError.Failure(37))
        }
    }

    override fun processSessionWhileFaceTecSDKWaits(
            result: FaceTecSessionResult,
            faceScanResultCallback: FaceTecFaceScanResultCallback,
    ) {
        // The result is stored before branching, for every status, so currentSessionResult returns
        // it even when the session did not succeed.
        setSessionResult(result)
        try {
            when (result.status) {
                FaceTecSessionStatus.SESSION_COMPLETED_SUCCESSFULLY ->
                    processScan(result, faceScanResultCallback)
                else -> {
                    // Without a successful capture, no scan is sent: FaceTec's step is cancelled
                    // and completion is reported at once.
                    faceScanResultCallback.cancel()
                    finishSession(result)
                }
            }
        } catch (e: Exception) {
            // Only synchronous exceptions reach this handler. processScan returns as soon as it
            // has launched, so errors inside its coroutine do not come here.
            onError(CaptureError.Failure(37))
        }
    }



    private fun processScan(
            result: FaceTecSessionResult,
            faceScanResultCallback: FaceTecFaceScanResultCallback
    ) = launch(coroutineContext) {
        mediaController.submit(
            sessionTokenValue,
            FaceCaptureCallback(
                facetecLiveness = this@FaceTecLivenessProcessor,
                result = result,
                callback = faceScanResultCallback
            )
        )
    }

    internal fun finishSession(result: FaceTecSessionResult) {
        // buildCaptureResult is evaluated at finish time, so the retry count and timeout flag show
        // the state at that moment.
        onComplete.invoke(result, buildCaptureResult())
    }

    fun currentSessionResult(): FaceTecSessionResult = getSessionResult()

    fun buildCaptureResult(): LivenessSessionResult = LivenessSessionResult(
        getSessionInfo(),
        sessionId,
        mediaController.retryCount(),
        mediaController.isTimeoutExpired()
    )


}

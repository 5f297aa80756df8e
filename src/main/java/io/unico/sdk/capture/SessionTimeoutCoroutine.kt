package io.unico.sdk.capture

import kotlinx.coroutines.CoroutineScope

/** Shows the prediction loading indicator of the given capture controller. */
internal class SessionTimeoutCoroutine(private val event: CaptureController) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        CaptureController.start(event).showPredictLoading()
    }
}

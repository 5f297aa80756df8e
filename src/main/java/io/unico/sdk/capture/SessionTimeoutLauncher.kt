package io.unico.sdk.capture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Switches to the controller's coroutine context and runs [SessionTimeoutCoroutine] there. */
internal class SessionTimeoutLauncher(private val event: CaptureController) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(CaptureController.getDispatcher(event), SessionTimeoutCoroutine(event))
    }
}

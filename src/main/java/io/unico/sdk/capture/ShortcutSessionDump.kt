/*
 * Forwards capture-session callbacks to a SessionHost for one ShortcutState, and the host owns the
 * capture screen, limit checker and state handling. A retry or a successful response re-applies
 * that same state. A failed response shows the try-again screen, while errors and exceeded limits
 * move the host to a ShortcutState.Error.
 */
package io.unico.sdk.capture

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class ShortcutSessionDump internal constructor(
    private val event: SessionHost,
    private val shortcutForSession: ShortcutState
) : CaptureSessionCallback {

    override suspend fun process(): ProcessingResult {
        return event.processShortcut(shortcutForSession)
    }

    override fun onStatusChanged(value: Boolean) {
        event.statusListener(value)
    }

    override fun retry() {
        event.handleState(shortcutForSession)
    }

    override fun onResponse(response: CaptureResponse) {
        // A null success counts as failure, because only an explicit true re-applies the state.
        if (response.success == true) {
            event.handleState(shortcutForSession)
        } else {
            runBlocking {
                // The try-again screen is shown on the main thread.
                withContext(Dispatchers.Main) {
                    event.captureScreen.showTryAgainScreen { event.restartCapture() }
                }
            }
        }
    }

    override fun onError(error: CaptureError) {
        event.handleState(ShortcutState.Error(37))
    }

    override fun onInterrupted() {
        runBlocking {
            event.finishCapture()
        }
    }

    override fun checkLimit(): Boolean {
        // Only Active states carry limits, and any other state reports the limit as not exceeded.
        if (shortcutForSession is ShortcutState.Active) {
            val exceeded = event.limitChecker.isExceeded(
                shortcutForSession.limits.current,
                shortcutForSession.limits.maximum
            )
            if (exceeded) {
                event.handleState(ShortcutState.Error(43))
            }
            return exceeded
        }
        return false
    }
}

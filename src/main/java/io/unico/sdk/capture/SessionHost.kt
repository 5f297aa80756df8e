package io.unico.sdk.capture

/** The session that [ShortcutSessionDump] reports to: its state, screen and limit check. */
interface SessionHost {
    val captureScreen: CaptureScreen

    val limitChecker: LimitChecker

    suspend fun processShortcut(state: ShortcutState): ProcessingResult

    fun statusListener(value: Boolean)

    fun handleState(state: ShortcutState)

    fun restartCapture()

    suspend fun finishCapture()

    interface CaptureScreen {
        fun showTryAgainScreen(onRetry: () -> Unit)
    }

    interface LimitChecker {
        fun isExceeded(current: Int, maximum: Int): Boolean
    }
}

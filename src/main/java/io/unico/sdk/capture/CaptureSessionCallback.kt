package io.unico.sdk.capture

/** The steps of a capture session that [ShortcutSessionDump] answers for its shortcut. */
interface CaptureSessionCallback {
    suspend fun process(): ProcessingResult

    fun onStatusChanged(value: Boolean)

    fun retry()

    fun onResponse(response: CaptureResponse)

    fun onError(error: CaptureError)

    fun onInterrupted()

    fun checkLimit(): Boolean
}

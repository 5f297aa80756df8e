package io.unico.sdk.capture

/**
 * The SDK's debug log, flushed when [LogSettings] turns it on. The SDK writes its debug lines to Logcat
 * as they come, so no line is held back and [flush] has nothing left to write.
 */
object DebugLogger {
    @JvmStatic
    fun flush() = Unit
}

package io.unico.sdk.capture

import android.util.Log

/** The capture SDK's log settings; [CaptureSession] starts the dependency store with its level. */
object Logger {
    private val logLevel = Log.INFO

    @JvmStatic
    fun getLogLevel(): Int = logLevel
}

package io.unico.sdk.capture

/** Tells which uncaught exceptions the [CrashHandler] reports. */
interface CrashFilter {
    fun isReportable(throwable: Throwable): Boolean
}

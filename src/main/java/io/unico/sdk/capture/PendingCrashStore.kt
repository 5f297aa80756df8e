package io.unico.sdk.capture

/** The crash reports written before the app last stopped, which [CrashHandler.install] hands to the listeners. */
interface PendingCrashStore {
    fun pendingReports(): List<CrashReport>
}

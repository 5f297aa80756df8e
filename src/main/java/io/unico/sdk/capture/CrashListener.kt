package io.unico.sdk.capture

/** Hears the [CrashHandler]: once it is installed, and for each crash report (pending ones included). */
interface CrashListener {
    fun onInstalled()

    fun onCrash(report: CrashReport)
}

package io.unico.sdk.capture

/** Writes a crash report so that a later start can hand it on. */
interface CrashReportWriter {
    fun write(report: CrashReport)
}

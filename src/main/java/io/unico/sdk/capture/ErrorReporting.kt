package io.unico.sdk.capture

import io.sentry.ISentryClient
import io.sentry.SentryOptions
import shared.ReportEvent

/** Reports the crashes that [CrashHandler] catches to the crash-reporting service ([EventReporter]). */
interface ErrorReporting {
    fun start()

    fun report(captureInfo: CrashReport)
}

/** Installs the crash-reporting library with its options. */
fun interface ReportingInstaller {
    fun install(options: SentryOptions)
}

/** Gives the crash-reporting library's options, before the reporter sets its endpoint. */
fun interface ReportingOptionsProvider {
    fun createOptions(): SentryOptions
}

/** Builds the client that sends the reports, for the given options. */
fun interface ReportingClientFactory {
    fun createClient(options: SentryOptions): ISentryClient
}

/** Builds the event that reports an exception. */
fun interface ReportEventFactory {
    fun createEvent(throwable: Throwable): ReportEvent
}

/** Hears that a report from the given source was sent. */
fun interface ReportListener {
    fun onReported(source: String?)
}

/** The kind of event the reporter sends now; its name goes on each event. */
fun interface EventTypeProvider {
    fun currentType(): Enum<*>
}

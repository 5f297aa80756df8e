package io.unico.sdk.capture

/**
 * An uncaught exception with the tag it is reported under, and what [EventReporter] adds to its event when the
 * report has them: a detail, extra name/value pairs and the source that [ReportListener] hears of.
 */
class CrashReport(
    private val throwable: Throwable,
    val tag: ErrorTag,
    private val detail: String? = null,
    private val extras: List<ErrorInfo>? = null,
    private val source: String? = null
) {
    fun detail(): String? = detail

    fun extras(): List<ErrorInfo>? = extras

    fun source(): String? = source

    companion object {
        /** The obfuscated accessor form: the report in args[0], its exception returned. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, token: Int, check: Int, identity: Int): Any = (args[0] as CrashReport).throwable
    }
}

package io.unico.sdk.capture

/** An uncaught exception with the tag it is reported under. */
class CrashReport(private val throwable: Throwable, val tag: ErrorTag) {
    companion object {
        /** The obfuscated accessor form: the report in args[0], its exception returned. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, token: Int, check: Int, identity: Int): Any = (args[0] as CrashReport).throwable
    }
}

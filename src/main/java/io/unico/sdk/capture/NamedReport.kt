package io.unico.sdk.capture

/** A report known by its name (see ErrorReport). */
abstract class NamedReport(private val name: String) {
    abstract fun reportId(): String
}

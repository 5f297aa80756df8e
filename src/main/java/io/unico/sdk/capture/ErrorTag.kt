package io.unico.sdk.capture

/** A tag of a crash report: its name and value. */
class ErrorTag(val name: String, val value: String)

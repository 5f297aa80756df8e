package io.unico.sdk.capture

/** Where an error happened: a name and a value that go with its report. */
data class ErrorContext(val name: String, val value: String)

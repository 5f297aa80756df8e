package io.unico.sdk.capture

/** Where an error happened: a name (or code) and a value (or message) that go with its report. */
data class ErrorInfo(val name: String, val value: String) : SessionSection

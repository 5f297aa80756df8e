/*
 * Mutable capture options: the session defaults to null and automatic asserts are off unless set.
 */
package io.unico.sdk.capture

data class CaptureSettings(
    var session: setTimeoutSession? = null,
    var enableAutoAsserts: Boolean = false,
)

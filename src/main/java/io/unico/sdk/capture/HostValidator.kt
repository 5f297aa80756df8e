package io.unico.sdk.capture

/** Tells whether the host that the configuration names may be called. */
fun interface HostValidator {
    fun isValid(host: String): Boolean
}

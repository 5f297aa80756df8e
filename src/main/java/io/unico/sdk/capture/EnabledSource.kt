package io.unico.sdk.capture

/** Tells whether a feature is enabled (see EnabledQuery). */
fun interface EnabledSource {
    fun getEnabled(): Boolean
}

package io.unico.sdk.capture

/** Hands [DefaultDecryptor] the key and iv it encrypts and decrypts with. */
fun interface KeyProvider {
    fun fetchKeys(): CipherKeys
}

/** A key and its iv as text; either may be missing. */
interface CipherKeys {
    fun keyMaterial(): String?

    fun ivMaterial(): String?
}

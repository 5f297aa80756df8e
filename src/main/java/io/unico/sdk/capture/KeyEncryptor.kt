package io.unico.sdk.capture

/** Encrypts the key-and-IV JSON of a session envelope. */
interface KeyEncryptor {
    fun encrypt(text: String): String?
}

package io.unico.sdk.capture

/** A request whose body [RequestEncryptor] encrypts. */
interface EncryptableRequest {
    fun body(): String?

    fun cipherParameters(): Any?
}

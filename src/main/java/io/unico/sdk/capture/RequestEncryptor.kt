package io.unico.sdk.capture

/** Encrypts request bodies ([HybridRequestEncryptor]). */
interface RequestEncryptor {
    fun encrypt(request: EncryptableRequest): String?

    fun encryptWithSessionKey(request: EncryptableRequest): String?
}

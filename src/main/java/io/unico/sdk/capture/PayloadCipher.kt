package io.unico.sdk.capture

/** Encrypts a request body, with the request's parameters or with a given key and IV. */
interface PayloadCipher {
    fun encrypt(bytes: ByteArray, parameters: Any?): String?

    fun encryptWithKey(body: String?, key: String, iv: String): String?
}

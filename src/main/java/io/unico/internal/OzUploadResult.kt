/*
 * Encrypts a byte array with a key given as Base64 text: the key is decoded and wrapped for the
 * named algorithm, then passed with the supplied IV to a Cipher built from
 * settings.transformation() in encrypt mode.
 */
package io.unico.internal

import android.util.Base64

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal object OzUploadResult {
    @JvmStatic
    fun encrypt(settings: CipherConfig,
            encodedKey: String, algorithm: String, iv: ByteArray, input: ByteArray): ByteArray {
        // Bad Base64 makes decode throw IllegalArgumentException before any cipher is created.
        val keyBytes = Base64.decode(encodedKey, Base64.DEFAULT)
        val keySpec = SecretKeySpec(keyBytes, algorithm)
        val ivSpec = IvParameterSpec(iv)
        return encryptWithKey(settings, keySpec, ivSpec, input)
    }

    private fun encryptWithKey(settings: CipherConfig,
            key: SecretKeySpec, iv: IvParameterSpec, input: ByteArray): ByteArray {
        return runCipher(settings, key, iv, input, Cipher.ENCRYPT_MODE)
    }

    private fun runCipher(settings: CipherConfig,
            key: SecretKeySpec, iv: IvParameterSpec, input: ByteArray, mode: Int): ByteArray {
        // A new Cipher is made on every call, so calls share no cipher state; doFinal returns the
        // whole output at once.
        return Cipher.getInstance(settings.transformation()).apply {
            init(mode, key, iv)
        }.doFinal(input)
    }
}

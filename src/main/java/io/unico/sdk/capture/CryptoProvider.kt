package io.unico.sdk.capture

import com.privora.acessobio_android.onboarding.models.AcessoBioConfig

/** Decrypts the values of a project's configuration that arrive encrypted (its host key and host info). */
fun interface CryptoProvider {
    fun decrypt(request: DecryptionRequest): String
}

/** The configuration's host key in plain text, or null when it holds none. */
fun AcessoBioConfig.getDecryptedHostKey(cryptoProvider: CryptoProvider): String? =
    hostKey.takeIf { it.isNotEmpty() }?.let { cryptoProvider.decrypt(DecryptionRequest(it, DecryptionMode.HOST_KEY)) }

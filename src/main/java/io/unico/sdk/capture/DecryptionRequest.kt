package io.unico.sdk.capture

/** An encrypted value for a [CryptoProvider] and which of the configuration's values it is. */
data class DecryptionRequest(val value: String, val mode: DecryptionMode)

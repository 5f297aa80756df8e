/*
 * Gson-mapped license record holding a base64 payload, its signature and an encoded public key.
 */
package io.unico.liveness.sdk.security.model

import com.google.gson.annotations.SerializedName

data class License(
    @SerializedName("payload_b64")
    val payloadB64: String,
    @SerializedName("signature")
    val signature: String,
    @SerializedName("enc_public_key")
    val encodedPublicKey: String,
)

/*
 * Gson model holding an activation token, message and code, all declared as non-null strings.
 */
package io.unico.liveness.sdk.network.model

import com.google.gson.annotations.SerializedName

data class LicenseActivationResponse(
    @SerializedName("activationToken")
    val activationToken: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("code")
    val code: String
)

package io.unico.liveness.sdk.network.model

import com.google.gson.annotations.SerializedName

/**
 * Body of POST api/authorize/auth.
 */
data class AuthRequest(
    @SerializedName("credentials") val credentials: Credentials
) {
    data class Credentials(
        @SerializedName("email") val email: String?,
        @SerializedName("password") val password: String?
    )
}

/*
 * Request body that sends one token under the expire_token key.
 */
package io.unico.liveness.sdk.network.model

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(
    @SerializedName("expire_token") var expireToken: String = ""
)

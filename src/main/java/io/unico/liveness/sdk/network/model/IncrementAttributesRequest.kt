/*
 * Gson request body naming an activation, product and account; the increment defaults to one when
 * the caller omits it.
 */
package io.unico.liveness.sdk.network.model

import com.google.gson.annotations.SerializedName

data class IncrementAttributesRequest(
    @SerializedName("activationId")
    val activationId: String,
    @SerializedName("productId")
    val productId: String,
    @SerializedName("accountId")
    val accountId: String,
    @SerializedName("increment")
    val increment: Int = 1
)

/*
 * Carries one license feature as a key-value pair with its id and timestamps, all declared as
 * non-null strings.
 */
package io.unico.liveness.sdk.network.model

import com.google.gson.annotations.SerializedName

data class OnlineLicenseFeatures(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: String,
    @SerializedName("id") val id: String,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("updatedAt") val updatedAt: String
)

/*
 * Gson request body carrying device, user, account and release details. Each JSON key matches its
 * Kotlin property name.
 */
package io.unico.liveness.sdk.network.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so callers can set only what they have; Gson
 * leaves null fields out of the JSON unless serializeNulls is enabled.
 */
data class LicenseActivationRequest(
    @SerializedName("os")
    val os: String? = null,
    @SerializedName("osVersion")
    val osVersion: String? = null,
    @SerializedName("fingerprint")
    val fingerprint: String? = null,
    @SerializedName("hostname")
    val hostname: String? = null,
    @SerializedName("userHash")
    val userHash: String? = null,
    @SerializedName("productId")
    val productId: String? = null,
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("accountId")
    val accountId: String? = null,
    @SerializedName("releaseVersion")
    val releaseVersion: String? = null,
    @SerializedName("releaseChannel")
    val releaseChannel: String? = null,
    @SerializedName("releasePlatform")
    val releasePlatform: String? = null
)

/*
 * Describes a JSON payload read and written by Gson, with device and session metadata under a
 * folder section plus per-media tag and metadata maps.
 */
package io.unico.liveness.sdk.network.model

import com.google.gson.annotations.SerializedName

/**
 * The colon-bearing keys can't be Kotlin property names, so each field maps its JSON key
 * explicitly, and all four default to null.
 */
data class Payload (
    @SerializedName("type") val type: String? = null,
    @SerializedName("folder:meta_data") val metaData: MetaData? = null,
    @SerializedName("media:tags") val mediaTags: Map<String, List<String>>? = null,
    @SerializedName("media:meta_data") val mediaMeta: Map<String, Map<String, String>>? = null
) {
    /**
     * frontCamera is the only field here without a default, so Kotlin callers must always supply
     * it.
     */
    data class MetaData (
        @SerializedName("phone_info") val phoneInfo: PhoneInfo? = null,
        @SerializedName("debug_type") val debugType: String? = null,
        @SerializedName("front_camera") val frontCamera: String,
        @SerializedName("event_session_id") val eventSessionId: String? = null
    ) {
        /**
         * version_sdk maps to versionAndroidSDK, alongside the liveness SDK version.
         */
        data class PhoneInfo (
            @SerializedName("manufacturer") val manufacturer: String? = null,
            @SerializedName("device") val device: String? = null,
            @SerializedName("model") val model: String? = null,
            @SerializedName("build_number") val buildNumber: String? = null,
            @SerializedName("version_liveness_sdk") val versionLivenessSDK: String? = null,
            @SerializedName("version_sdk") val versionAndroidSDK: String? = null,
            @SerializedName("device_id") val deviceId: String? = null
        )
    }
}

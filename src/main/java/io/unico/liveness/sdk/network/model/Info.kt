package io.unico.liveness.sdk.network.model

import com.google.gson.annotations.SerializedName

/**
 * What the server tells of a stored media file.
 */
data class Info(
    @SerializedName("width") val width: Int? = null,
    @SerializedName("height") val height: Int? = null,
    @SerializedName("duration") val duration: Double? = null,
    @SerializedName("size") val size: Long? = null,
    @SerializedName("md5") val md5: String? = null,
    @SerializedName("mime_type") val mimeType: String? = null
)

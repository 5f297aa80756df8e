/*
 * Holds one media record as Gson reads it from JSON; every field is nullable with a null default,
 * so keys missing from the payload simply stay null.
 */
package io.unico.liveness.sdk.network.model

import com.google.gson.annotations.SerializedName

/**
 * Video and image fields sit side by side here, and which of them get filled depends only on the
 * payload received.
 */
data class Media(
    @SerializedName("time_created") val timeCreated: Double? = null,
    @SerializedName("time_updated") val timeUpdated: Double? = null,
    @SerializedName("meta_data") val metaData: MetaData? = null,
    @SerializedName("media_id") val mediaId: String? = null,
    @SerializedName("media_type") val mediaType: String? = null,
    @SerializedName("info") val info: Info? = null,
    @SerializedName("tags") val tags: List<String>? = null,
    @SerializedName("original_name") val originalName: String? = null,
    @SerializedName("video_id") val videoId: String? = null,
    @SerializedName("video_url") val videoUrl: String? = null,
    @SerializedName("preview_url") val previewUrl: String? = null,
    @SerializedName("image_id") val imageId: String? = null,
    @SerializedName("original_url") val originalUrl: String? = null,
    @SerializedName("thumb_url") val thumbUrl: String? = null
)

package io.unico.liveness.sdk.network.model

import com.google.gson.annotations.SerializedName

// Data Models
data class FoldersResponse(
    @SerializedName("time_created")
    val timeCreated: Double,

    @SerializedName("time_updated")
    val timeUpdated: Double? = null,

    @SerializedName("meta_data")
    val metaData: MetaData? = null,

    @SerializedName("folder_id")
    val folderId: String? = null,

    @SerializedName("resolution_time")
    val resolutionTime: String? = null,

    @SerializedName("resolution_status")
    val resolutionStatus: String? = null,

    @SerializedName("resolution_endpoint")
    val resolutionEndpoint: String? = null,

    @SerializedName("resolution_state_hash")
    val resolutionStateHash: String? = null,

    @SerializedName("resolution_comment")
    val resolutionComment: String? = null,

    @SerializedName("resolution_suggest")
    val resolutionSuggest: String? = null,

    @SerializedName("is_archive")
    val isArchive: Boolean? = null,

    @SerializedName("media")
    val media: List<Media>
)

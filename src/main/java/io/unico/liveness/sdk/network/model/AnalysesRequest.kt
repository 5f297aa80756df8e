package io.unico.liveness.sdk.network.model

import com.google.gson.annotations.SerializedName

/**
 * Body of POST api/folders/{folder_id}/analyses: the analyses to run on the folder's media.
 */
data class AnalysesRequest(
    @SerializedName("analyses") val analyses: List<AnalyseRequest>
) {
    data class AnalyseRequest(
        @SerializedName("type") val type: String,
        @SerializedName("meta_data") val metaData: Map<String, Any?>? = null,
        @SerializedName("source_media") val mediaIds: List<String>? = null,
        @SerializedName("params") val params: Map<String, Any?>? = null
    )
}

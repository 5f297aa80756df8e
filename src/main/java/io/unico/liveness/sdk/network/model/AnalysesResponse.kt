/*
 * Models the JSON body of an analysis result as Gson reads it, mapping snake_case keys onto Kotlin
 * properties through @SerializedName. AnalysesResponse holds the state, error fields and lists of
 * source and result media. Each result media item reuses ResultsDataResponse for its scores. Every
 * field is nullable, so a key missing from the payload leaves null.
 */
package io.unico.liveness.sdk.network.model

import com.google.gson.annotations.SerializedName

/**
 * Each property defaults to null, so Kotlin callers can build partial instances while Gson fills
 * only the keys present.
 */
data class AnalysesResponse(
    @SerializedName("time_created")
    val timeCreated: Double? = null,

    @SerializedName("time_updated")
    val timeUpdated: Double? = null,

    @SerializedName("analyse_id")
    val analyseId: String? = null,

    @SerializedName("folder_id")
    val folderId: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("state")
    val state: String? = null,

    @SerializedName("results_data")
    val resultsData: ResultsDataResponse? = null,

    @SerializedName("source_media")
    val sourceMedia: List<SourceMediaResponse>? = null,

    @SerializedName("results_media")
    val resultsMedia: List<ResultsMediaResponse>? = null,

    @SerializedName("resolution_status")
    val resolutionStatus: String? = null,

    @SerializedName("meta_data")
    val metaData: Map<String, Any>? = null,

    @SerializedName("resolution")
    val resolution: String? = null,

    @SerializedName("error_code")
    val errorCode: Int? = null,

    @SerializedName("error_message")
    val errorMessage: String? = null,

    @SerializedName("error_details")
    val errorDetails: String? = null
) {
    /**
     * Compares state with one fixed literal only; a null state yields false, so a missing key
     * never counts as processing.
     */
    internal fun isProcessing() = state == ""

    /**
     * Score block shared by the analysis and by each result media item; confidenceBiometry is read
     * from the JSON key min_confidence.
     */
    data class ResultsDataResponse(
        @SerializedName("time_created")
        val timeCreated: Double? = null,

        @SerializedName("time_updated")
        val timeUpdated: Double? = null,

        @SerializedName("confidence_spoofing")
        val confidenceSpoofing: Double? = null,

        @SerializedName("min_confidence")
        val confidenceBiometry: Double? = null,
    )

    /**
     * Ties one result to an analysis id and to a source image or video id, with its own scores.
     */
    data class ResultsMediaResponse(
        @SerializedName("media_association_id")
        val mediaAssociationId: Int? = null,

        @SerializedName("analyse_id")
        val analyseId: String? = null,

        @SerializedName("media_association_type")
        val mediaAssociationType: String? = null,

        @SerializedName("source_image_id")
        val sourceImageId: String? = null,

        @SerializedName("source_video_id")
        val sourceVideoId: String? = null,

        @SerializedName("results_data")
        val resultsData: ResultsDataResponse? = null
    )

    /**
     * Unlike the other classes here, its properties have no defaults, so Kotlin code building it
     * must pass every argument, even null.
     */
    data class SourceMediaResponse(
        @SerializedName("time_created")
        val timeCreated: Double?,

        @SerializedName("time_updated")
        val timeUpdated: Double?,

        @SerializedName("media_id")
        val mediaId: String?,

        @SerializedName("media_type")
        val mediaType: String?,

        @SerializedName("info")
        val info: Info?,

        @SerializedName("original_name")
        val originalName: String?,

        @SerializedName("image_id")
        val imageId: String?,

        @SerializedName("original_url")
        val originalUrl: String?,

        @SerializedName("thumb_url")
        val thumbUrl: String?
    )
}

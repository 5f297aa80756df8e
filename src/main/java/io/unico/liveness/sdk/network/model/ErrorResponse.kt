package io.unico.liveness.sdk.network.model

import com.google.gson.annotations.SerializedName

/**
 * Body of a Forensics API error answer.
 */
data class ErrorResponse(
    @SerializedName("error_code") val errorCode: Int? = null,
    @SerializedName("error_message") val errorMessage: String? = null
)

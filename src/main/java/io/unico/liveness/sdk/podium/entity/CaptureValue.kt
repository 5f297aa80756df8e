/*
 * Holds capture settings built by Gson, where the transformation list is parsed by
 * TransformationsAdapter instead of default field mapping.
 */
package io.unico.liveness.sdk.podium.entity

import com.google.gson.annotations.JsonAdapter

internal data class CaptureValue(
    val output: String,
    val length: Int = 10,
    val insert_policy: String,
    @JsonAdapter(TransformationsAdapter::class)
    val transformation: List<Transformation>
)

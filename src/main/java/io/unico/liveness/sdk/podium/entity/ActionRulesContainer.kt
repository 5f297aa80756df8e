/*
 * Holds one action's rule set as read by Gson from JSON, with each property bound to its
 * snake_case key; constants stay an untyped JsonArray, not a typed list.
 */
package io.unico.liveness.sdk.podium.entity

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

internal data class ActionRulesContainer(
    @SerializedName("podium_version") val podiumVersion: String,
    @SerializedName("rules_version") val rulesVersion: String,
    @SerializedName("action") val action: String,
    @SerializedName("constants") val constants: JsonArray,
    @SerializedName("callbacks") val callbacks: List<String>,
    @SerializedName("stages") val stages: StageContainer,
    @SerializedName("capture") val captureValues: List<CaptureValue>
)

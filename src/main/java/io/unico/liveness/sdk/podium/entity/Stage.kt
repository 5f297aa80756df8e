/*
 * Groups a list of rules with the union operation read from "union_operation" and the positive and
 * negative actions.
 */
package io.unico.liveness.sdk.podium.entity

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

internal data class Stage(
    @JsonAdapter(UnionOperatorAdapter::class)
    @SerializedName("union_operation")
    val operation: UnionOperator,
    val actions: StageActions,
    val rules: List<Rule>
)

/*
 * Holds the callback lists for positive and negative outcomes, each parsed by
 * PodiumCallbacksAdapter.
 */
package io.unico.liveness.sdk.podium.entity

import com.google.gson.annotations.JsonAdapter

internal data class StageActions(
    @JsonAdapter(PodiumCallbacksAdapter::class)
    val positive: List<PodiumCallback>,
    @JsonAdapter(PodiumCallbacksAdapter::class)
    val negative: List<PodiumCallback>
)

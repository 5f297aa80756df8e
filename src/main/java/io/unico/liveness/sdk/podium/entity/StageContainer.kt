/*
 * Bundles the start, reset and gesture stages of one configuration.
 */
package io.unico.liveness.sdk.podium.entity

internal data class StageContainer(
    val start: Stage,
    val reset: Stage,
    val gesture: Stage
)

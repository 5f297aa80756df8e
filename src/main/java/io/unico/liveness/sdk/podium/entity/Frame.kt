/*
 * Immutable holder of three float values named start, reset and gesture.
 */
package io.unico.liveness.sdk.podium.entity

internal data class Frame(val start: Float, val reset: Float, val gesture: Float)

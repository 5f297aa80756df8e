package io.unico.sdk.capture

/** Two numbers; [ValuePairMapper] reads a missing one as 0. */
data class ValuePair(val first: Double, val second: Double)

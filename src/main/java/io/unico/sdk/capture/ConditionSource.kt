package io.unico.sdk.capture

/** Tells whether a condition holds (see DelegatingCondition). */
fun interface ConditionSource {
    fun isSatisfied(): Boolean
}

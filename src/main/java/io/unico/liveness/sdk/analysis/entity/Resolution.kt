package io.unico.liveness.sdk.analysis.entity

/**
 * Outcome of an analysis, from best to worst: the worst of several is their maximum.
 */
enum class Resolution {
    SUCCESS,
    DECLINED,
    FAILED
}

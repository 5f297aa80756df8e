package io.unico.sdk.capture

/** The answers of the five device checks that [RunFlagChecksUseCase] runs, in order. */
data class FlagCheckResult(
    val first: Boolean,
    val second: Boolean,
    val third: Boolean,
    val fourth: Boolean,
    val fifth: Boolean,
)

package io.unico.liveness.sdk

/**
 * Build constants of the liveness SDK.
 */
object BuildConfig {
    const val VERSION_NAME = "8.5.3"

    /** The full SDK carries the on-device analyses. */
    const val IS_FULL_SDK = true
}

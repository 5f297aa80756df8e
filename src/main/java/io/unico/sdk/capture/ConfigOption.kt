package io.unico.sdk.capture

/** An option of [SdkConfigKeys], written into its map under the listener's key. */
interface ConfigOption {
    fun buildKey(): Any?
}

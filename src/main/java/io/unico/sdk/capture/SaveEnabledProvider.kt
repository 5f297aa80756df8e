package io.unico.sdk.capture

/**
 * Provider for the internal [SaveEnabled] contract.
 */
internal object SaveEnabledProvider : () -> SaveEnabled {
    override operator fun invoke(): SaveEnabled = SaveEnabledImpl()
}

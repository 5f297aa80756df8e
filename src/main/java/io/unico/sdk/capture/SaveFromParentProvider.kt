package io.unico.sdk.capture

/**
 * Provider for the internal [SaveFromParent] contract.
 */
internal object SaveFromParentProvider : () -> SaveFromParent {
    override operator fun invoke(): SaveFromParent = SaveFromParent()
}

package io.unico.liveness.sdk.customization

/**
 * The animated hint icons.
 */
data class HintAnimation @JvmOverloads constructor(
    var hideAnimation: Boolean = false,
    var animationIconSize: Int = 80
)

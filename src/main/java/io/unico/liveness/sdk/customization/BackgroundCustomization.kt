package io.unico.liveness.sdk.customization

import io.unico.liveness.sdk.R

/**
 * The screen background outside the camera preview.
 */
data class BackgroundCustomization @JvmOverloads constructor(
    var backgroundColor: Color = Color.ColorRes(R.color.color_surface),
    var backgroundAlpha: Int? = 100
)

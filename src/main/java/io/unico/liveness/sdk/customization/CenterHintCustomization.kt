package io.unico.liveness.sdk.customization

import io.unico.liveness.sdk.R

/**
 * The hint text in the middle of the screen.
 */
data class CenterHintCustomization @JvmOverloads constructor(
    var textFont: Int? = null,
    var textStyle: Int? = null,
    var textSize: Int? = null,
    var textColor: Color = Color.ColorRes(R.color.text_color),
    var textAlpha: Int? = 100,
    var verticalPosition: Int? = null,
    var backgroundColor: Color = Color.ColorRes(R.color.center_hint_background_color),
    var backgroundOpacity: Int? = null,
    var backgroundCornerRadius: Int = 14
)

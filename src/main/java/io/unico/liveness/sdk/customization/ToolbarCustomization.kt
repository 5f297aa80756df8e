package io.unico.liveness.sdk.customization

import io.unico.liveness.sdk.R

/**
 * The toolbar: close button, title and background.
 */
data class ToolbarCustomization @JvmOverloads constructor(
    var closeButtonIcon: Int? = R.drawable.ic_default_close,
    var closeButtonColor: Color = Color.ColorRes(R.color.icons_color),
    var titleText: String? = null,
    var titleFont: Int? = null,
    var titleSize: Int? = null,
    var titleColor: Color = Color.ColorRes(R.color.text_color),
    var titleAlpha: Int? = 100,
    var isTitleCentered: Boolean = true,
    var backgroundColor: Color = Color.ColorRes(R.color.color_surface),
    var backgroundAlpha: Int? = 100
)

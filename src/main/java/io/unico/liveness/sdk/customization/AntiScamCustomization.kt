package io.unico.liveness.sdk.customization

import io.unico.liveness.sdk.R

/**
 * Anti Scam Customization
 * @property textMessage text message
 * @property textFont text font
 * @property textSize text size
 * @property textColor text color
 * @property textAlpha text alpha
 * @property textStyle text style
 * @property backgroundColor background color
 * @property backgroundOpacity background opacity
 * @property cornerRadius corner radius
 * @property flashColor flash color
 */
data class AntiScamCustomization @JvmOverloads constructor(
    var textMessage: String? = null,
    var textFont: Int? = null,
    var textSize: Int? = null,
    var textColor: Color = Color.ColorRes(R.color.text_color),
    var textAlpha: Int? = 100,
    var textStyle: Int? = null,
    var backgroundColor: Color = Color.ColorRes(R.color.color_surface),
    var backgroundOpacity: Int = 100,
    var cornerRadius: Int = 20,
    var flashColor: Color = Color.ColorRes(R.color.flash_color)
)

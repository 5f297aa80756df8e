package io.unico.liveness.sdk.customization

import io.unico.liveness.sdk.R

/**
 * The SDK version label.
 */
data class VersionLabelCustomization @JvmOverloads constructor(
    var textFont: Int? = null,
    var textStyle: Int? = null,
    var textSize: Int? = null,
    var textColor: Color = Color.ColorRes(R.color.version_text_color),
    var textAlpha: Int? = 100
)

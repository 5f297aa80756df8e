package io.unico.liveness.sdk.customization

import io.unico.liveness.sdk.R

/**
 * The oval face frame: stroke colours and the hint icons shown around it.
 */
data class FaceFrameCustomization @JvmOverloads constructor(
    var strokeFaceNotAlignedColor: Color = Color.ColorRes(R.color.red),
    var strokeFaceAlignedColor: Color = Color.ColorRes(R.color.green),
    var outsideBackgroundColor: Color = Color.ColorRes(R.color.outside_background_color),
    var visualization: Visualization = Visualization()
) {
    data class Visualization @JvmOverloads constructor(val icons: Icons = Icons())
}

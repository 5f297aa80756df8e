/*
 * Turns a CaptureColors theme into the liveness SDK's UICustomization. Each color int is wrapped
 * in Color.ColorInt, and the toolbar, center hint, face frame, version label and background
 * sections get a mix of theme colors and fixed sizes, alphas and positions. The hint animation
 * keeps its defaults. The hint background color comes from CaptureColors.dispatch on the theme
 * instead of from a named accessor.
 */
package io.unico.sdk.capture

import io.unico.liveness.sdk.customization.BackgroundCustomization
import io.unico.liveness.sdk.customization.CenterHintCustomization
import io.unico.liveness.sdk.customization.Color
import io.unico.liveness.sdk.customization.FaceFrameCustomization
import io.unico.liveness.sdk.customization.HintAnimation
import io.unico.liveness.sdk.customization.ToolbarCustomization
import io.unico.liveness.sdk.customization.UICustomization
import io.unico.liveness.sdk.customization.VersionLabelCustomization

object UICustomizationFactory {

    private fun toColor(
        name: Int
    ): Color.ColorInt {
        return Color.ColorInt(name)
    }

    @JvmStatic
    fun buildUICustomization(
        theme: CaptureColors
    ) = UICustomization(
        ToolbarCustomization().apply {
            closeButtonColor = toColor(theme.closeButtonColor())
            backgroundAlpha = 0
            titleText = ""
        },
        CenterHintCustomization().apply {
            textColor = toColor(theme.hintTextColor())
            verticalPosition = 50
            // dispatch receives the theme in a one-element array, two opposite int keys and the
            // theme's identity hash, and its result must be an Int or the cast throws.
            backgroundColor = toColor(
                CaptureColors.dispatch(
                    arrayOf<Any?>(theme),
                    -552715684,
                    552715684,
                    System.identityHashCode(theme)
                ) as Int
            )
            backgroundOpacity = 50
            textAlpha = 100
        },
        HintAnimation(),
        FaceFrameCustomization().apply {
            strokeFaceNotAlignedColor = toColor(theme.faceNotAlignedColor())
            strokeFaceAlignedColor = toColor(theme.faceAlignedColor())
        },
        VersionLabelCustomization().apply {
            textSize = 12
            // The version label reuses the theme's background color, set apart from the background
            // only by its alpha of 20 against 100.
            textColor = toColor(theme.backgroundColor())
            textAlpha = 20
        },
        BackgroundCustomization().apply {
            backgroundColor = toColor(theme.backgroundColor())
            backgroundAlpha = 100
        }
    )
}

/*
 * Turns a theme's optional color settings into a CameraColors set for the camera screen. The theme
 * extension resolves each of fifteen theme values through the private Context helper, pairing each
 * with its own fallback color resource, and adds a cancel-button color read straight from
 * resources. The helper accepts a hex string, a raw ARGB int or a color resource id, and falls
 * back to the paired resource when the value is absent or cannot be read.
 */
package io.unico.sdk.capture

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.privora.acessobio_android.R
import com.privora.acessobio_android.onboarding.IAcessoBioTheme

internal fun IAcessoBioTheme.toCameraColors(context: Context): CameraColors {
    return try {
       CameraColors(
           context.resolveColor(colorBackground, R.color.unico_color_background),
           context.resolveColor(colorSilhouetteSuccess, R.color.unico_color_silhouette_success),
           context.resolveColor(colorSilhouetteError, R.color.unico_color_silhouette_error),
           context.resolveColor(colorSilhouetteNeutral, R.color.unico_color_silhouette_neutral),
           context.resolveColor(colorBoxMessage, R.color.unico_color_box_message),
           context.resolveColor(colorTextMessage, R.color.unico_color_text_message),
           context.resolveColor(colorBackgroundPopupError, R.color.unico_color_background_popup_error),
           context.resolveColor(colorTextPopupError, R.color.unico_color_text_popup_error),
           context.resolveColor(colorBackgroundButtonPopupError, R.color.unico_color_background_button_popup_error),
           context.resolveColor(colorTextButtonPopupError, R.color.unico_color_text_button_popup_error),
           context.resolveColor(colorBackgroundTakePictureButton, R.color.unico_color_background_take_picture_button),
           context.resolveColor(colorIconTakePictureButton, R.color.unico_color_icon_take_picture_button),
           context.resolveColor(colorBackgroundBottomDocument, R.color.unico_color_background_bottom_document),
           context.resolveColor(colorTextBottomDocument, R.color.unico_color_text_bottom_document),
           context.resolveColor(colorProgressBar, R.color.unico_color_progress_bar_capture),
           ContextCompat.getColor(context, R.color.unico_color_button_cancel)
       )
    } catch (e: Exception) {
        // If building the set throws, for example when a color resource lookup fails, the
        // no-argument CameraColors constructor is used instead and any colors already resolved are
        // dropped.
        CameraColors()
    }
}

/**
 * Returns a color int for one theme value, with colorDefaultId as the resource used when the value
 * is null or unreadable.
 */
private fun Context.resolveColor(`object`: Any?, colorDefaultId: Int) : Int {
    return try {
        if (`object` != null) { // value set
            // A string is parsed as a color such as "#FF0000"; a malformed string throws and lands
            // in the outer catch, giving the default.
            if(`object` is String) { // is hex
                Color.parseColor(`object`)
            } else { // is color value or resource id
                // An ARGB int with alpha of 0x80 or more has its top bit set and is negative, e.g.
                // opaque black 0xFF000000 is -16777216, so it is returned as is; zero, fully
                // transparent, also goes this way. A value that is neither String nor Int fails
                // the cast and falls to the default.
                if(`object` as Int <= 0){ // is color value
                    return `object`
                } else { // is static resource id, or a color value below half opacity
                    // Positive ints are first tried as resource ids; if no such color resource
                    // exists, the int itself is used as a color.
                    try { ContextCompat.getColor(this, `object`) } catch (e: Resources.NotFoundException) { `object` }
                }
            }
        } else { // value not set
            ContextCompat.getColor(this, colorDefaultId)
        }
    } catch (e: Exception) {
        ContextCompat.getColor(this, colorDefaultId)
    }
}

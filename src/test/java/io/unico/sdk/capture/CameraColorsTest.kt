package io.unico.sdk.capture

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.privora.acessobio_android.R
import com.privora.acessobio_android.onboarding.IAcessoBioTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CameraColorsTest {

    @Test
    fun themeColoursAreReadAsHexColourValueOrResourceAndUnsetOnesTakeTheDefaults() {
        val app = RuntimeEnvironment.getApplication()
        val theme = object : IAcessoBioTheme {
            override fun getColorBackground(): Any = "#FF0000"
            override fun getColorBoxMessage(): Any? = null
            override fun getColorTextMessage(): Any? = null
            override fun getColorBackgroundPopupError(): Any? = null
            override fun getColorTextPopupError(): Any? = null
            override fun getColorBackgroundButtonPopupError(): Any? = null
            override fun getColorTextButtonPopupError(): Any? = null
            override fun getColorBackgroundTakePictureButton(): Any? = null
            override fun getColorIconTakePictureButton(): Any? = null
            override fun getColorBackgroundBottomDocument(): Any? = null
            override fun getColorTextBottomDocument(): Any? = null
            override fun getColorSilhouetteSuccess(): Any = Color.BLUE
            override fun getColorSilhouetteError(): Any = R.color.unico_color_button_cancel
            override fun getColorSilhouetteNeutral(): Any = "not a colour"
        }

        val colors = theme.toCameraColors(app)

        assertEquals(Color.RED, colors.colorBackground)
        assertEquals(Color.BLUE, colors.colorSilhouetteSuccess)
        assertEquals(ContextCompat.getColor(app, R.color.unico_color_button_cancel), colors.colorSilhouetteError)
        // An unreadable value and an unset one fall back to the SDK's colours.
        assertEquals(ContextCompat.getColor(app, R.color.unico_color_silhouette_neutral), colors.colorSilhouetteNeutral)
        assertEquals(ContextCompat.getColor(app, R.color.unico_color_box_message), colors.colorBoxMessage)
    }

    @Test
    fun aColourValueBelowHalfOpacityIsKeptAsTheColour() {
        val translucentRed = Color.argb(0x40, 0xFF, 0, 0)
        val theme = object : IAcessoBioTheme {
            override fun getColorBackground(): Any = translucentRed
            override fun getColorBoxMessage(): Any? = null
            override fun getColorTextMessage(): Any? = null
            override fun getColorBackgroundPopupError(): Any? = null
            override fun getColorTextPopupError(): Any? = null
            override fun getColorBackgroundButtonPopupError(): Any? = null
            override fun getColorTextButtonPopupError(): Any? = null
            override fun getColorBackgroundTakePictureButton(): Any? = null
            override fun getColorIconTakePictureButton(): Any? = null
            override fun getColorBackgroundBottomDocument(): Any? = null
            override fun getColorTextBottomDocument(): Any? = null
            override fun getColorSilhouetteSuccess(): Any? = null
            override fun getColorSilhouetteError(): Any? = null
            override fun getColorSilhouetteNeutral(): Any? = null
        }

        assertEquals(translucentRed, theme.toCameraColors(RuntimeEnvironment.getApplication()).colorBackground)
    }
}

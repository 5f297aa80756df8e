/*
 * Prepares three FaceTec customization objects for the selfie capture (default, low light and
 * dynamic dimming) and installs them in FaceTecSDK. The constructor applies shared base settings
 * to all three and records whether branding is enabled. Each later AcessoBioListener call recolors
 * those same three objects in place from the prepareCamera's color getters, then reinstalls them,
 * so any value not overwritten stays from earlier calls. The default theme takes the camera's
 * colors wherever they are non-zero. Low light forces white backgrounds with black text, and
 * dynamic dimming forces the reverse, while the oval and button colors still follow the camera.
 */
package io.unico.sdk.capture

import android.graphics.Color
import com.privora.acessobio_android.R
import com.facetec.sdk.FaceTecCancelButtonCustomization
import com.facetec.sdk.FaceTecCustomization
import com.facetec.sdk.FaceTecSDK
import com.facetec.sdk.FaceTecVocalGuidanceCustomization
import util.setWarmth

/**
 * Applies the selfie camera's FaceTec customizations (default, low light and dynamic dimming).
 */

internal class UnicoCheckCameraOpenerSelfie(
    private val customization: FaceTecCustomization,
    private val lowLightCustomization: FaceTecCustomization,
    private val dynamicDimmingCustomization: FaceTecCustomization,
    camera: UnicoCheckCameraOpenerCamera
) : DocumentCameraListener {

    /**
     * Branded image visibility
     */
    private val brandingEnabled: Boolean

    /**
     * getIconResource returns a pair: first sets brandingEnabled and second is the drawable id
     * used as the branding image of all three objects; this must run before AcessoBioListener,
     * which only recolors objects already prepared here.
     */
    init {
        val result = camera.getIconResource()
        brandingEnabled = result.first
        applyBaseCustomization(customization, result.second)
        applyBaseCustomization(lowLightCustomization, result.second)
        applyBaseCustomization(dynamicDimmingCustomization, result.second)
    }

    /**
     * Mutates the given object and returns that same instance; init ignores the return value
     * because the object is changed in place.
     */
    private fun applyBaseCustomization(customization: FaceTecCustomization, brandingImage: Int): FaceTecCustomization {
        customization.overlayCustomization.brandingImage = brandingImage
        // Branding starts hidden here and is decided later by showBranding when colors are
        // applied.
        customization.overlayCustomization.showBrandingImage = false
        customization.resultScreenCustomization.showUploadProgressBar = false
        customization.cancelButtonCustomization.setLocation(FaceTecCancelButtonCustomization.ButtonLocation.TOP_LEFT)
        customization.vocalGuidanceCustomization.mode = FaceTecVocalGuidanceCustomization.VocalGuidanceMode.NO_VOCAL_GUIDANCE
        customization.frameCustomization.borderWidth = 0
        return customization
    }

    /**
     * Branding shows if it was enabled at construction or the caller asks for it; for example,
     * brandingEnabled false and showBranding true gives true.
     */
    private fun showBranding(showBranding: Boolean) = brandingEnabled || showBranding

    /**
     * A getter result of 0 means "not set" and leaves the object's current value, so a fully
     * transparent color (integer 0) can never be applied through this path.
     */
    private fun applyCustomColors(
        camera: prepareCamera, customization: FaceTecCustomization, showBranding: Boolean
    ): FaceTecCustomization {
        if (camera.AcessoBioListener() != 0) { customization.ovalCustomization.strokeColor = camera.AcessoBioListener() }
        if (camera.onUserClosedCameraManually() != 0) {
            // The two progress colors receive the same value, so the oval progress shows a single
            // color.
            customization.ovalCustomization.progressColor1 = camera.onUserClosedCameraManually()
            customization.ovalCustomization.progressColor2 = camera.onUserClosedCameraManually()
        }
        if (camera.onSystemChangedTypeCameraTimeoutFaceInference() != 0) {
            // One background color drives five fields, including the result animation foreground,
            // which therefore matches the background.
            customization.guidanceCustomization.backgroundColors = camera.onSystemChangedTypeCameraTimeoutFaceInference()
            customization.overlayCustomization.backgroundColor = camera.onSystemChangedTypeCameraTimeoutFaceInference()
            customization.resultScreenCustomization.backgroundColors = camera.onSystemChangedTypeCameraTimeoutFaceInference()
            customization.frameCustomization.backgroundColor = camera.onSystemChangedTypeCameraTimeoutFaceInference()
            customization.resultScreenCustomization.resultAnimationForegroundColor = camera.onSystemChangedTypeCameraTimeoutFaceInference()
        }
        if (camera.start() != 0) {
            // A single foreground color covers guidance text, retry and ready screen text,
            // borders, feedback text and the result screen activity indicator.
            customization.guidanceCustomization.foregroundColor = camera.start()
            customization.guidanceCustomization.retryScreenHeaderTextColor = camera.start()
            customization.guidanceCustomization.retryScreenSubtextTextColor = camera.start()
            customization.guidanceCustomization.readyScreenHeaderTextColor = camera.start()
            customization.guidanceCustomization.readyScreenSubtextTextColor = camera.start()
            customization.guidanceCustomization.retryScreenImageBorderColor = camera.start()
            customization.guidanceCustomization.buttonBorderColor = camera.start()
            customization.frameCustomization.borderColor = camera.start()
            customization.feedbackCustomization.textColor = camera.start()
            customization.resultScreenCustomization.foregroundColor = camera.start()
            customization.resultScreenCustomization.activityIndicatorColor = camera.start()
        }
        if (camera.onRequestPermissionsResult() != 0) {
            // Normal and highlight states use the color unchanged, while the disabled state is
            // derived from it via setWarmth.withAlpha with 77.
            customization.guidanceCustomization.buttonBackgroundNormalColor = camera.onRequestPermissionsResult()
            customization.guidanceCustomization.buttonBackgroundHighlightColor = camera.onRequestPermissionsResult()
            customization.guidanceCustomization.buttonBackgroundDisabledColor = setWarmth.withAlpha(camera.onRequestPermissionsResult(), 77)
        }
        // Button text color
        if ((prepareCamera.onErrorAcessoBio(arrayOf<Any>(camera), -1815303854, 1815303855, System.identityHashCode(camera)) as Int) != 0) {
            customization.guidanceCustomization.buttonTextDisabledColor = prepareCamera.onErrorAcessoBio(arrayOf<Any>(camera), -1815303854, 1815303855, System.identityHashCode(camera)) as Int
            customization.guidanceCustomization.buttonTextHighlightColor = prepareCamera.onErrorAcessoBio(arrayOf<Any>(camera), -1815303854, 1815303855, System.identityHashCode(camera)) as Int
            customization.guidanceCustomization.buttonTextNormalColor = prepareCamera.onErrorAcessoBio(arrayOf<Any>(camera), -1815303854, 1815303855, System.identityHashCode(camera)) as Int
        }
        // Low light forces this feedback background to white, and dynamic dimming never sets it,
        // so that object keeps its earlier value.
        if (camera.onErrorAcessoBio() != 0) { customization.feedbackCustomization.backgroundColors = camera.onErrorAcessoBio() }
        // Each theme uses its own close icon: ic_close here, ic_close_black for low light and
        // ic_close_white for dynamic dimming.
        customization.cancelButtonCustomization.customImage = R.drawable.ic_close
        customization.overlayCustomization.showBrandingImage = showBranding(showBranding)
        return customization
    }

    /**
     * Only the oval and button colors come from the camera here; the background and text colors
     * the default theme reads are ignored.
     */
    private fun applyLowLightColors(
        camera: prepareCamera, customization: FaceTecCustomization, showBranding: Boolean
    ): FaceTecCustomization {
        if (camera.AcessoBioListener() != 0) { customization.ovalCustomization.strokeColor = camera.AcessoBioListener() }
        if (camera.onUserClosedCameraManually() != 0) {
            customization.ovalCustomization.progressColor1 = camera.onUserClosedCameraManually()
            customization.ovalCustomization.progressColor2 = camera.onUserClosedCameraManually()
        }
        // White backgrounds with black text and borders, whatever the camera supplies.
        customization.guidanceCustomization.backgroundColors = Color.WHITE
        customization.overlayCustomization.backgroundColor = Color.WHITE
        customization.resultScreenCustomization.backgroundColors = Color.WHITE
        customization.frameCustomization.backgroundColor = Color.WHITE
        customization.resultScreenCustomization.resultAnimationForegroundColor = Color.WHITE
        customization.guidanceCustomization.foregroundColor = Color.BLACK
        customization.guidanceCustomization.retryScreenHeaderTextColor = Color.BLACK
        customization.guidanceCustomization.retryScreenSubtextTextColor = Color.BLACK
        customization.guidanceCustomization.readyScreenHeaderTextColor = Color.BLACK
        customization.guidanceCustomization.readyScreenSubtextTextColor = Color.BLACK
        customization.guidanceCustomization.retryScreenImageBorderColor = Color.BLACK
        customization.guidanceCustomization.buttonBorderColor = Color.BLACK
        customization.frameCustomization.borderColor = Color.BLACK
        customization.feedbackCustomization.textColor = Color.BLACK
        customization.resultScreenCustomization.foregroundColor = Color.BLACK
        if (camera.onRequestPermissionsResult() != 0) {
            customization.guidanceCustomization.buttonBackgroundNormalColor = camera.onRequestPermissionsResult()
            customization.guidanceCustomization.buttonBackgroundHighlightColor = camera.onRequestPermissionsResult()
            customization.guidanceCustomization.buttonBackgroundDisabledColor = setWarmth.withAlpha(camera.onRequestPermissionsResult(), 77)
        }
        // Button text color
        if ((prepareCamera.onErrorAcessoBio(arrayOf<Any>(camera), -1815303854, 1815303855, System.identityHashCode(camera)) as Int) != 0) {
            customization.guidanceCustomization.buttonTextDisabledColor = prepareCamera.onErrorAcessoBio(arrayOf<Any>(camera), -1815303854, 1815303855, System.identityHashCode(camera)) as Int
            customization.guidanceCustomization.buttonTextHighlightColor = prepareCamera.onErrorAcessoBio(arrayOf<Any>(camera), -1815303854, 1815303855, System.identityHashCode(camera)) as Int
            customization.guidanceCustomization.buttonTextNormalColor = prepareCamera.onErrorAcessoBio(arrayOf<Any>(camera), -1815303854, 1815303855, System.identityHashCode(camera)) as Int
        }
        // Set to black unconditionally, unlike the default theme, where it follows the camera's
        // foreground color.
        customization.resultScreenCustomization.activityIndicatorColor = Color.BLACK
        customization.feedbackCustomization.backgroundColors = Color.WHITE
        customization.cancelButtonCustomization.customImage = R.drawable.ic_close_black
        customization.overlayCustomization.showBrandingImage = showBranding(showBranding)
        return customization
    }

    /**
     * Mirror of applyLowLightColors with black backgrounds and white foregrounds; unlike the other
     * two themes, it leaves the feedback background untouched.
     */
    private fun applyDynamicDimmingColors(
        camera: prepareCamera, customization: FaceTecCustomization, showBranding: Boolean,
    ): FaceTecCustomization {
        if (camera.AcessoBioListener() != 0) { customization.ovalCustomization.strokeColor = camera.AcessoBioListener() }
        if (camera.onUserClosedCameraManually() != 0) {
            customization.ovalCustomization.progressColor1 = camera.onUserClosedCameraManually()
            customization.ovalCustomization.progressColor2 = camera.onUserClosedCameraManually()
        }
        customization.guidanceCustomization.backgroundColors = Color.BLACK
        customization.overlayCustomization.backgroundColor = Color.BLACK
        customization.resultScreenCustomization.backgroundColors = Color.BLACK
        customization.frameCustomization.backgroundColor = Color.BLACK
        customization.resultScreenCustomization.resultAnimationForegroundColor = Color.BLACK
        customization.guidanceCustomization.foregroundColor = Color.WHITE
        customization.guidanceCustomization.retryScreenHeaderTextColor = Color.WHITE
        customization.guidanceCustomization.retryScreenSubtextTextColor = Color.WHITE
        customization.guidanceCustomization.readyScreenHeaderTextColor = Color.WHITE
        customization.guidanceCustomization.readyScreenSubtextTextColor = Color.WHITE
        customization.guidanceCustomization.retryScreenImageBorderColor = Color.WHITE
        customization.guidanceCustomization.buttonBorderColor = Color.WHITE
        customization.frameCustomization.borderColor = Color.WHITE
        customization.feedbackCustomization.textColor = Color.WHITE
        customization.resultScreenCustomization.foregroundColor = Color.WHITE
        customization.resultScreenCustomization.activityIndicatorColor = Color.WHITE
        if (camera.onRequestPermissionsResult() != 0) {
            customization.guidanceCustomization.buttonBackgroundNormalColor = camera.onRequestPermissionsResult()
            customization.guidanceCustomization.buttonBackgroundHighlightColor = camera.onRequestPermissionsResult()
            customization.guidanceCustomization.buttonBackgroundDisabledColor = setWarmth.withAlpha(camera.onRequestPermissionsResult(), 77)
        }
        // Button text color
        if ((prepareCamera.onErrorAcessoBio(arrayOf<Any>(camera), -1815303854, 1815303855, System.identityHashCode(camera)) as Int) != 0) {
            customization.guidanceCustomization.buttonTextDisabledColor = prepareCamera.onErrorAcessoBio(arrayOf<Any>(camera), -1815303854, 1815303855, System.identityHashCode(camera)) as Int
            customization.guidanceCustomization.buttonTextHighlightColor = prepareCamera.onErrorAcessoBio(arrayOf<Any>(camera), -1815303854, 1815303855, System.identityHashCode(camera)) as Int
            customization.guidanceCustomization.buttonTextNormalColor = prepareCamera.onErrorAcessoBio(arrayOf<Any>(camera), -1815303854, 1815303855, System.identityHashCode(camera)) as Int
        }
        // A white close icon so it stays visible on the black background.
        customization.cancelButtonCustomization.customImage = R.drawable.ic_close_white
        customization.overlayCustomization.showBrandingImage = showBranding(showBranding)
        return customization
    }

    /**
     * Only an explicit true for previousDocument turns branding on by request; null and false both
     * give false. All three objects are recolored and installed in order: default, low light, then
     * dynamic dimming.
     */
    override fun AcessoBioListener(camera: prepareCamera, previousDocument: Boolean?) {
        val previousDocumentSelected = previousDocument == true
        FaceTecSDK.setCustomization(applyCustomColors(camera, customization, previousDocumentSelected))
        FaceTecSDK.setLowLightCustomization(applyLowLightColors(camera, lowLightCustomization, previousDocumentSelected))
        FaceTecSDK.setDynamicDimmingCustomization(applyDynamicDimmingColors(camera, dynamicDimmingCustomization, previousDocumentSelected))
    }
}

package io.unico.sdk.capture

import android.graphics.Color
import io.unico.liveness.sdk.core.OzLivenessSDK
import io.unico.liveness.sdk.core.StatusListener
import io.unico.liveness.sdk.core.model.OzLocalizationCode
import io.unico.liveness.sdk.customization.Color.ColorInt
import io.unico.liveness.sdk.exceptions.OzException
import io.unico.liveness.sdk.security.LicenseSource
import io.unico.liveness.sdk.security.model.LicensePayload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LivenessHandOffTest {

    @Test
    fun bridgeThemesLocalisesAndStartsTheLivenessSdk() {
        val bridge: LivenessBridge = OzLivenessBridge()

        bridge.setCustomization(CaptureColors(Color.RED, Color.WHITE, Color.DKGRAY, Color.YELLOW, Color.GREEN, Color.BLACK))
        val ui = OzLivenessSDK.config.customization
        assertEquals(ColorInt(Color.RED), ui.toolbarCustomization.closeButtonColor)
        assertEquals(ColorInt(Color.WHITE), ui.centerHintCustomization.textColor)
        assertEquals(ColorInt(Color.DKGRAY), ui.centerHintCustomization.backgroundColor)
        assertEquals(ColorInt(Color.YELLOW), ui.faceFrameCustomization.strokeFaceNotAlignedColor)
        assertEquals(ColorInt(Color.GREEN), ui.faceFrameCustomization.strokeFaceAlignedColor)
        assertEquals(ColorInt(Color.BLACK), ui.backgroundCustomization.backgroundColor)

        bridge.setLocalization(OzLocalizationCode.EN)
        assertEquals(OzLocalizationCode.EN, OzLivenessSDK.config.localizationCode)

        // A licence file that is not there is refused by the liveness SDK and reported to the listener.
        var error: OzException? = null
        bridge.initialize(
            RuntimeEnvironment.getApplication(),
            listOf(LicenseSource.LicenseFilePath("/nonexistent/forensics.license")),
            "key",
            object : StatusListener<LicensePayload> {
                override fun onSuccess(result: LicensePayload) = throw AssertionError("licence accepted")
                override fun onError(exception: OzException) { error = exception }
            }
        )
        assertNotNull(error)
    }

    @Test
    fun initializerWritesTheLicenceAndReportsItsRefusal() {
        val context = RuntimeEnvironment.getApplication()
        var failure: CaptureError? = null
        LivenessInitializer(context, OzLivenessBridge(), LicenseFileProvider(context), LocalizationMapper())
            .initialize(object : LivenessInitCallback {
                override fun onInitialized() = throw AssertionError("licence accepted")
                override fun onError(error: CaptureError) { failure = error }
            }, CaptureSettings(), LivenessConfig("not a licence", "key"), "en-US")

        // Localisation is off without the server's flag: the SDK speaks Portuguese.
        assertEquals(OzLocalizationCode.PT, OzLivenessSDK.config.localizationCode)
        assertTrue(context.filesDir.resolve("liveness.license").readText() == "not a licence")
        assertSame(CaptureError.LivenessInitFailed, failure)
    }

    @Test
    fun resultWithoutMediaIsAFailure() {
        val result = LivenessResultReader(Intent()).readResult()
        assertEquals(0, (result as CaptureResult.Failure).error.code)
    }
}

package io.unico.sdk.capture

import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeviceChecksTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun lookup(type: ComponentType, vararg names: String) = object : ComponentLookup {
        override fun names() = names.toList()
        override fun type() = type
    }

    @Test
    fun detectorFindsADeclaredActivityAndReportsItsEncodedName() {
        // Stored names are translated first; a name the translator drops is not looked for.
        val translator = object : NameTranslator {
            override fun translate(request: TranslationRequest) = request.name.takeUnless { it.startsWith("#") }
        }
        val detector: ComponentDetector = PackageComponentDetector(translator, app.packageManager, app.packageName)

        val found = detector.detect(lookup(ComponentType.ACTIVITY, "#br.com.renrevio.MainActivity", "no.Such", "io.unico.liveness.sdk.screens.LivenessActivity"))
        assertEquals(DetectionStatus.FOUND, found.status)
        assertEquals("io.unico.liveness.sdk.screens.LivenessActivity", String(Base64.decode(found.encodedName, 0)))

        val missing = detector.detect(lookup(ComponentType.ACTIVITY, "#br.com.renrevio.MainActivity", "no.Such"))
        assertEquals(DetectionResult(ComponentType.ACTIVITY, DetectionStatus.NOT_FOUND, null), missing)
    }

    @Test
    fun detectorReportsMetaDataNotFoundWhenTheAppDeclaresNone() {
        val translator = object : NameTranslator {
            override fun translate(request: TranslationRequest) = request.name
        }
        val detector = PackageComponentDetector(translator, app.packageManager, app.packageName)
        assertEquals(DetectionResult(ComponentType.METADATA, DetectionStatus.NOT_FOUND, null), detector.detect(lookup(ComponentType.METADATA, "some.key")))
    }

    @Test
    fun flagChecksRunInOrderIntoOneResult() {
        val useCase: UseCase<Any, Any> = RunFlagChecksUseCase(
            object : FirstFlagCheck { override fun evaluate() = true },
            object : SecondFlagCheck { override fun evaluate() = false },
            object : ThirdFlagCheck { override fun evaluate() = true },
            object : FourthFlagCheck { override fun evaluate() = false },
            object : FifthFlagCheck { override fun evaluate() = false },
        )
        assertEquals(FlagCheckResult(true, false, true, false, false), useCase.execute(true))
    }

    @Test
    fun platformFactoryPicksTheWindowHandlerBySdkLevel() {
        fun handlerFor(level: Int) = PlatformFactory(object : CapabilityProvider {
            override fun sdkLevel() = level
            override fun deviceId() = ""
            override fun sessionId() = ""
            override fun model() = ""
            override fun region() = ""
            override fun locale() = ""
        }).create(app)
        assertTrue(handlerFor(23) is ActionBarCallbackHandler)
        assertTrue(handlerFor(22) is LegacyWindowCallbackHandler)
    }

    @Test
    fun validatorPassesFilledValues() {
        val validator = InputValidator(ErrorHandler())
        assertEquals(false, validator.validateMap("session", mapOf("key" to 1)))
        assertEquals(false, validator.validateFields("a", "b", "c"))
    }
}

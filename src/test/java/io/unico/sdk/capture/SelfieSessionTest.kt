package io.unico.sdk.capture

import com.google.gson.Gson
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SelfieSessionTest {
    @Test
    fun openingTheSelfieStartsTheStoreAndStopsWhereTheRegisteredControllerIsBuilt() {
        // SelfieCameraOpener.open builds the one CaptureSession: it starts the store (Injector.start, which loads
        // CaptureControllerModule) and asks DecoderLambda for the registered CaptureController; the module's
        // CaptureControllerFactory builds it and stops at its first step, the "not registered" text of a blank table.
        val config = CaptureConfig("", "", false, false, false, emptyList(), 0L, CaptureConfig.Options(false, false, false))
        val stop = assertThrows(StringIndexOutOfBoundsException::class.java) {
            SelfieCameraOpener.open(RuntimeEnvironment.getApplication(), config, object : SelfieResultListener {})
        }
        assertTrue(stop.stackTrace.any { it.className == CaptureControllerFactory::class.java.name && it.methodName == "create" })
        assertNotNull(ServiceLocator.resolve(Gson::class))
    }
}

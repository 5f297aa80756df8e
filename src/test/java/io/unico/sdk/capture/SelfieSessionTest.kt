package io.unico.sdk.capture

import com.google.gson.Gson
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SelfieSessionTest {
    @Test
    fun openingTheSelfieStartsTheStoreAndStopsWhereTheControllerIsResolved() {
        // SelfieCameraOpener.open builds the one CaptureSession: it starts the store (Injector.start) and asks
        // DecoderLambda for the registered CaptureController; nothing registers one, and DecoderLambda's
        // "not registered" message is a blank table, so the session stops there.
        val config = CaptureConfig("", "", false, false, false, emptyList(), 0L, CaptureConfig.Options(false, false, false))
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            SelfieCameraOpener.open(RuntimeEnvironment.getApplication(), config, object : SelfieResultListener {})
        }
        assertNotNull(ServiceLocator.resolve(Gson::class))
    }
}

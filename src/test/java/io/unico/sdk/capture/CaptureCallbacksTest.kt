package io.unico.sdk.capture

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.privora.acessobio_android.services.dto.ErrorBio
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CaptureCallbacksTest {
    private class Recorder : BioCallback {
        val seen = mutableListOf<String>()
        override fun onSuccess() { seen += "success" }
        override fun onError(error: ErrorBio) { seen += "${error.getCode()}:${error.getDescription()}" }
    }

    @Test
    fun selfieCameraErrorsReachTheCallbackAsErrorBio() {
        val recorder = Recorder()
        CaptureCallbacks.notifyError(recorder, SelfieCameraError.STATUS_37)
        CaptureCallbacks.notifySuccess(recorder)
        assertEquals(listOf("37:selfie camera error (37)", "success"), recorder.seen)
    }

    @Test
    fun statusToTheOwnerStopsAtTheHiddenCameraClass() {
        val owner = object : LifecycleOwner {
            override val lifecycle: Lifecycle get() = throw UnsupportedOperationException()
        }
        // the owner's class (index 1108 of the obfuscator's runtime) was not shipped
        assertThrows(TypeNotPresentException::class.java) { CaptureCallbacks.handleStatus(owner, 37) }
    }
}

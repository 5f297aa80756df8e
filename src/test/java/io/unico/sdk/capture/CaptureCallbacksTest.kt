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

    @Test
    fun resultCodesMapToCaptureFailures() {
        val mapper = CaptureStatusMapper { CaptureStatus.Failure(99) }
        assertEquals(CaptureStatus.Failure(99), mapper.fromCode(-1))
        assertEquals(CaptureStatus.Failure(37), mapper.fromCode(3))
        assertEquals(CaptureStatus.Failure(72), mapper.fromCode(9))
        assertEquals(CaptureStatus.Failure(41), mapper.fromCode(13))
        assertEquals(CaptureStatus.Failure(70), mapper.fromCode(11))
    }
}

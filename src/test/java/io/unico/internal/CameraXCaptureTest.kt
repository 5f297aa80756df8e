package io.unico.internal

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import io.unico.liveness.sdk.core.OzLivenessSDK
import io.unico.liveness.sdk.databinding.ActivityActionBinding
import io.unico.liveness.sdk.security.LicenseSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CameraXCaptureTest {
    // The CameraX capture controller shows the CameraX preview and opens the camera stand-in, which has no
    // camera: the screen ends with the front camera's code (8).
    @Test
    fun controllerEndsTheScreenWithoutACamera() {
        val app = RuntimeEnvironment.getApplication()
        OzLivenessSDK.init(app, listOf(LicenseSource.LicenseAssetId(0)))
        val calls = java.util.Collections.synchronizedList(mutableListOf<String>())
        val binding = ActivityActionBinding.inflate(LayoutInflater.from(app))

        CameraXCaptureController.create(recordingView(calls), CoroutineScope(Dispatchers.Main), "OzLivenessSDK").bind(binding, app)
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (calls.isEmpty()) Thread.sleep(20)
        }

        assertEquals(View.GONE, binding.preview.visibility)
        assertEquals(View.VISIBLE, binding.previewX.visibility)
        assertEquals(listOf("shutDown(8)"), calls)
    }
}

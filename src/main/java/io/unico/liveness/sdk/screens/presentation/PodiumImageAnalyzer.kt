/*
 * Feeds each CameraX analysis frame's underlying Image to ImageCapture.handleImage.
 */
package io.unico.liveness.sdk.screens.presentation

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import io.unico.liveness.sdk.media.ImageCapture

internal class PodiumImageAnalyzer(private val imageCapture: ImageCapture) : ImageAnalysis.Analyzer {

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(image: ImageProxy) {
        image.image?.let {
            imageCapture.handleImage(it)
        }
        // The proxy is closed even when it has no Image, so the analyzer can receive the next
        // frame.
        image.close()
    }
}

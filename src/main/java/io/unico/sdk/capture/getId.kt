package io.unico.sdk.capture

import android.hardware.camera2.CameraCharacteristics
import o.getLong
import androidx.camera.camera2.interop.Camera2CameraInfo as isEmojiCompatEnabled
import androidx.camera.core.CameraInfo as setAutoSizeTextTypeWithDefaults
import androidx.camera.core.CameraSelector as getSupportButtonTintMode

internal object getId {
    /**
     * Builds a [getSupportButtonTintMode] for the given lens facing whose filter sorts the cameras
     * registered in the device by supported hardware level, returning the highest level camera first in the list
     */
    @getLong
    @JvmStatic
    fun onErrorAcessoBio(
        facing: Int
    ): getSupportButtonTintMode = getSupportButtonTintMode.Builder()
        .requireLensFacing(facing)
        .addCameraFilter {
            onSystemChangedTypeCameraTimeoutFaceInference(it)
        }.build()

    private fun onSystemChangedTypeCameraTimeoutFaceInference(cameras: List<setAutoSizeTextTypeWithDefaults>): List<setAutoSizeTextTypeWithDefaults> {
        return cameras
            .map { camera ->
                camera to isEmojiCompatEnabled.from(camera)
            }.sortedByDescending { (_, characteristics) ->
                characteristics[CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL]
                    ?.let { if (it == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) -1 else it }
            }.map { (camera, _) -> camera }
    }
}

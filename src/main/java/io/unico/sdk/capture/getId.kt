package io.unico.sdk.capture

import android.hardware.camera2.CameraCharacteristics
import o.getLong
import o.getSupportButtonTintMode
import o.isEmojiCompatEnabled
import o.setAutoSizeTextTypeWithDefaults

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
        .setFilter {
            onSystemChangedTypeCameraTimeoutFaceInference(it)
        }.build()

    private fun onSystemChangedTypeCameraTimeoutFaceInference(cameras: List<setAutoSizeTextTypeWithDefaults>): List<setAutoSizeTextTypeWithDefaults> {
        return cameras
            .map { camera ->
                camera to isEmojiCompatEnabled.of(camera)
            }.sortedByDescending { (_, characteristics) ->
                characteristics[CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL]
            }.map { (camera, _) -> camera }
    }
}

/*
 * Builds a CameraX selector that keeps only cameras facing the requested way and orders them by
 * Camera2 hardware level, most capable first. buildSelector is the only public entry;
 * sortByHardwareLevel is its camera filter, and hardwareLevelRank turns each camera's level into a
 * sort key.
 */
package io.unico.sdk.capture

import android.hardware.camera2.CameraCharacteristics
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.core.CameraFilter
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector

object PrepareCameraRequest {

    @JvmStatic
    fun buildSelector(facing: Int): CameraSelector {
        // The filter only reorders cameras and never drops one, so the lens-facing requirement
        // alone decides which cameras stay in the list.
        return CameraSelector.Builder()
                .requireLensFacing(facing)
                .addCameraFilter(CameraFilter(::sortByHardwareLevel))
                .build()
    }

    // Orders the cameras by supported hardware level, highest first.
    private fun sortByHardwareLevel(listener: List<CameraInfo>): List<CameraInfo> {
        // Each camera is paired with its Camera2 view so the characteristic can be read.
        // sortedByDescending is stable and ranks null keys lowest, so cameras without a reported
        // level go last. For example, a LEGACY camera (rank 0) and a FULL camera (rank 3) come out
        // as FULL first.
        return listener
            .map { it to Camera2CameraInfo.from(it) }
            .sortedByDescending { hardwareLevelRank(it.second.getCameraCharacteristic(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)) }
            .map { it.first }
    }

    // Maps a hardware level constant to its capability rank, higher meaning more capable.
    private fun hardwareLevelRank(level: Int?): Int? = when (level) {
        // A null level stays null so those cameras sort after every ranked one; levels not listed
        // below keep their raw constant as the key.
        null -> null
        CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY -> 0
        CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_EXTERNAL -> 1
        CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED -> 2
        CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL -> 3
        CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3 -> 4
        else -> level
    }
}

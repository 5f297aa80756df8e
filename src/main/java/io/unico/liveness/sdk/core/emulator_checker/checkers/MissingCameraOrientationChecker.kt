/*
 * Reports true when the sensor orientation reads as null from the characteristics, or from the
 * fallback when no characteristics were given; with neither source the result is false, and the
 * detail map is always empty.
 */
package io.unico.liveness.sdk.core.emulator_checker.checkers

import android.hardware.camera2.CameraCharacteristics
import common.CameraFallback

/**
 * In emulators, this parameter might be missing
 */
class MissingCameraOrientationChecker : Checker {

    override fun check(
        cameraCharacteristics: CameraCharacteristics?,
        cameraFallback: CameraFallback?
    ): Pair<Boolean, Map<String, Any>> {
        val result = if (cameraCharacteristics != null) {
            cameraCharacteristics.get(ORIENTATION_KEY) == null
        } else {
            cameraFallback != null && cameraFallback.get(ORIENTATION_KEY) == null
        }
        return Pair(result, mapOf())
    }

    companion object {
        private val ORIENTATION_KEY: CameraCharacteristics.Key<Int> = CameraCharacteristics.SENSOR_ORIENTATION
    }
}

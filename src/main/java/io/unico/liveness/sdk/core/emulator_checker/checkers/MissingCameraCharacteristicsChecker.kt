/*
 * Treats a camera as emulated when any of seven sensor characteristics is missing. The real
 * CameraCharacteristics are used when given, and otherwise the same keys are read from the
 * fallback. With neither source the result is false, and the detail map is always empty.
 */
package io.unico.liveness.sdk.core.emulator_checker.checkers

import android.hardware.camera2.CameraCharacteristics
import common.CameraFallback

class MissingCameraCharacteristicsChecker : Checker {

    override fun check(
        cameraCharacteristics: CameraCharacteristics?,
        cameraFallback: CameraFallback?
    ): Pair<Boolean, Map<String, Any>> {
        val result = if (cameraCharacteristics != null) {
            // any stops at the first key that reads as null.
            expectedCharacteristics.any { cameraCharacteristics.get(it) == null }
        } else {
            cameraFallback?.let { fallback -> expectedCharacteristics.any { fallback.get(it) == null } } ?: false
        }
        return Pair(result, mapOf())
    }

    companion object {
        private val expectedCharacteristics = listOf(
            CameraCharacteristics.SENSOR_BLACK_LEVEL_PATTERN,
            CameraCharacteristics.SENSOR_COLOR_TRANSFORM1,
            CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE,
            CameraCharacteristics.SENSOR_INFO_MAX_FRAME_DURATION,
            CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE,
            CameraCharacteristics.SENSOR_INFO_WHITE_LEVEL,
            CameraCharacteristics.SENSOR_MAX_ANALOG_SENSITIVITY
        )
    }
}

/*
 * Checks a camera for eight sensor characteristics and reports which of them are absent.
 */
package io.unico.internal

import android.hardware.camera2.CameraCharacteristics

internal object CameraCharacteristicsChecker {

  /** Returns whether any of the sensor keys are missing, together with the missing key names. */
  @JvmStatic
  fun findMissingKeys(cameraCharacteristics: CameraCharacteristics) =
    listOf(
      CameraCharacteristics.SENSOR_BLACK_LEVEL_PATTERN,
      CameraCharacteristics.SENSOR_COLOR_TRANSFORM1,
      CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE,
      CameraCharacteristics.SENSOR_INFO_MAX_FRAME_DURATION,
      CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE,
      CameraCharacteristics.SENSOR_INFO_WHITE_LEVEL,
      CameraCharacteristics.SENSOR_MAX_ANALOG_SENSITIVITY,
      CameraCharacteristics.SENSOR_ORIENTATION
    )
      .filter { cameraCharacteristics[it] == null }
      .map { it.name }
      .let {
        // The flag is true when at least one key is missing. A camera lacking only
        // SENSOR_ORIENTATION gives (true, [its name]), and one with every key gives (false, []).
        Pair(it.isNotEmpty(), it)
      }
}

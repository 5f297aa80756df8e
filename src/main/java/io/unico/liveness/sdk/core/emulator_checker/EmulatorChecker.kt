/*
 * Contract for judging, from camera data and fallback config, whether the device is an emulator,
 * returning the verdict plus details.
 */
package io.unico.liveness.sdk.core.emulator_checker

import android.hardware.camera2.CameraCharacteristics
import io.unico.liveness.sdk.logging.OzLogger
import common.CameraFallback

interface EmulatorChecker {
    suspend fun check(cameraCharacteristics: CameraCharacteristics?, config: CameraFallback?, logger: OzLogger): Pair<Boolean, Map<String, Any?>>
}

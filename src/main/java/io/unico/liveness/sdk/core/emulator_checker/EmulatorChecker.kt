package io.unico.liveness.sdk.core.emulator_checker

import android.hardware.camera2.CameraCharacteristics
import io.unico.liveness.sdk.logging.OzLogger
import shared.ActivityConfig

interface EmulatorChecker {
    /**
     * The Boolean is the overall verdict; the map carries per-check diagnostic values.
     */
    suspend fun check(cameraCharacteristics: CameraCharacteristics, config: ActivityConfig, logger: OzLogger): Pair<Boolean, Map<String, Any?>>
}

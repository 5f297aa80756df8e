/*
 * A single emulator heuristic that returns a flag plus details. It may throw IOException, which
 * EmulatorCheckerImpl catches and logs.
 */
package io.unico.liveness.sdk.core.emulator_checker.checkers

import android.hardware.camera2.CameraCharacteristics
import common.CameraFallback
import java.io.IOException

internal interface Checker {
    @Throws(IOException::class)
    fun check(cameraCharacteristics: CameraCharacteristics?, config: CameraFallback?): Pair<Boolean, Map<String, Any?>>
}

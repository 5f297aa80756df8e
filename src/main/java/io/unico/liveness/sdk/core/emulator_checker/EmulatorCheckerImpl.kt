/*
 * Combines several emulator heuristics into one verdict. Each checker in the shared map runs in
 * turn, and its boolean and details are merged into one flat map. A checker that throws is logged
 * and leaves no entries. Only the build-settings and runtime-parameters flags form the verdict,
 * which is also stored in the map under "result".
 */
package io.unico.liveness.sdk.core.emulator_checker

import android.hardware.camera2.CameraCharacteristics
import io.unico.liveness.sdk.core.emulator_checker.checkers.BuildParametersChecker
import io.unico.liveness.sdk.core.emulator_checker.checkers.Checker
import io.unico.liveness.sdk.core.emulator_checker.checkers.EmulatorFilesChecker
import io.unico.liveness.sdk.core.emulator_checker.checkers.MissingCameraCharacteristicsChecker
import io.unico.liveness.sdk.core.emulator_checker.checkers.MissingCameraOrientationChecker
import io.unico.liveness.sdk.core.emulator_checker.checkers.RuntimeParametersChecker
import io.unico.liveness.sdk.logging.OzLogger
import common.CameraFallback

internal class EmulatorCheckerImpl: EmulatorChecker {
    override suspend fun check(cameraCharacteristics: CameraCharacteristics?, config: CameraFallback?, logger: OzLogger): Pair<Boolean, Map<String, Any?>> {
        // Each checker adds two entries, for example "build_settings" → true and
        // "build_settings_log" → its details map.
        val parametersResult = checks.flatMap { (key, checker) ->
            kotlin.runCatching {
                val (parameterResult, log) = checker.check(cameraCharacteristics, config)
                listOf(
                    key to parameterResult,
                    key + LOG_SUFFIX to log
                )
            }.getOrElse { error ->
                logger.logError("Emulator checker $key: thrown error ${error.message}")
                // Dropping a failed checker's entries makes its later lookup yield null.
                emptyList()
            }
        }.toMap()

        // A missing or non-Boolean entry counts as false, so a throwing build or runtime checker
        // forces a false verdict.
        val resultBuildParameters = parametersResult[BUILD_SETTINGS] as? Boolean ?: false
        val resultRuntimeParameters = parametersResult[RUNTIME_PARAMETERS] as? Boolean ?: false

        // Only the build settings and runtime parameters checks decide the result; the others are reported only
        val result = resultBuildParameters && resultRuntimeParameters

        // The returned map holds every checker entry plus "result", so callers get both the
        // verdict and the evidence.
        return result to parametersResult + mapOf(RESULT to result)
    }

    companion object {
        private const val MISSING_ORIENTATION = "missing_orientation"
        private const val MISSING_CHARACTERISTICS = "missing_characteristics"
        private const val EMULATOR_FILES = "emulator_files"
        private const val BUILD_SETTINGS = "build_settings"
        private const val RUNTIME_PARAMETERS = "runtime_parameters"
        private const val LOG_SUFFIX = "_log"
        private const val RESULT = "result"

        /**
         * Built once on first use and shared by all instances; checkers run in this insertion
         * order.
         */
        private val checks: Map<String, Checker> by lazy {
            mapOf(
                BUILD_SETTINGS to BuildParametersChecker(),
                MISSING_ORIENTATION to MissingCameraOrientationChecker(),
                MISSING_CHARACTERISTICS to MissingCameraCharacteristicsChecker(),
                RUNTIME_PARAMETERS to RuntimeParametersChecker(),
                EMULATOR_FILES to EmulatorFilesChecker(),
            )
        }
    }
}

/*
 * Scans Android system properties for values typical of emulators or debug builds. check runs
 * getprop and keeps lines whose bracketed key is in either table. It returns true when a
 * SUSPICIOUS_TAGS key appears at all, or when a SUSPICIOUS_VALUES key carries exactly its listed
 * value. The kept lines are returned as details in both cases.
 */
package io.unico.liveness.sdk.core.emulator_checker.checkers

import android.hardware.camera2.CameraCharacteristics
import common.CameraFallback

class RuntimeParametersChecker : Checker {


    override fun check(
        cameraCharacteristics: CameraCharacteristics?,
        cameraFallback: CameraFallback?
    ): Pair<Boolean, Map<String, Any>> {
        val process = Runtime.getRuntime()
            .exec("getprop")
        // All output is read before destroy runs in finally, which also runs if reading throws.
        val propLines = try {
            process.inputStream
                .bufferedReader()
                .use { it.readLines() }
        } finally {
            process.destroy()
        }
        val suspiciousProps = propLines
            .mapNotNull {
                // The line "[ro.secure]: [0]" gives key "[ro.secure]" and value " [0]", and the
                // leading space is trimmed in the comparison below. The brackets stay, so both
                // tables include them.
                val terms = it.split(":")
                if (terms.count() > 1) {
                    val key = terms[0]
                    val value = terms[1]
                    if (key in SUSPICIOUS_TAGS || key in SUSPICIOUS_VALUES) {
                        key to value
                    } else { null }
                } else { null }
            }.toMap()


        if (suspiciousProps.isNotEmpty()) {
            for ((key, value) in suspiciousProps) {
                if (key in SUSPICIOUS_TAGS
                    || SUSPICIOUS_VALUES[key] == value.trim()) {
                    return Pair(true, suspiciousProps)
                }
            }
        }
        return Pair(false, suspiciousProps)
    }

    companion object {
        private val SUSPICIOUS_TAGS = setOf(
            "[qemu.sf.fake_camera]",
            "[ro.kernel.qemu.avd_name]"
        )

        private val  SUSPICIOUS_VALUES = hashMapOf(
            "[ro.debuggable]" to "[1]",
            "[ro.secure]" to "[0]",
            "[ro.build.characteristics]" to "[emulator]",
            "[ro.product.build.tags]" to "[dev-keys]",
            "[ro.build.type]" to "[userdebug]",
            "[ro.build.user]" to "[android-build]"
        )
    }
}

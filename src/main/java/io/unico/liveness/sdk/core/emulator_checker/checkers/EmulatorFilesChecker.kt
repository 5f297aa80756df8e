/*
 * Looks for emulator traces on the filesystem by running a fixed table of labeled probes and
 * reporting whether any matched. check runs every lambda in checkersMap again on each call, which
 * gives a label-to-Boolean map. It returns true when at least one value is true, along with that
 * whole map. Most probes only test whether a path exists, while the QEMU probe reads the start of
 * two /proc files and searches them for a driver name.
 */
package io.unico.liveness.sdk.core.emulator_checker.checkers

import android.hardware.camera2.CameraCharacteristics
import java.io.File
import java.io.FileInputStream
import common.CameraFallback

class EmulatorFilesChecker : Checker {

    override fun check(
        cameraCharacteristics: CameraCharacteristics?,
        cameraFallback: CameraFallback?
    ): Pair<Boolean, Map<String, Any>> {
        val checkResults = checkersMap.mapValues { (_, checkFunction) -> checkFunction() }
        // For example, if only the PIPES probe finds a path, the result is true, with PIPES mapped
        // to true and the other four labels mapped to false.
        return Pair(checkResults.values.any { it }, checkResults)
    }

    companion object {
        private val QEMU_DRIVERS: Array<String> = arrayOf("goldfish")
        private val X86_FILES: Array<String> = arrayOf(
            "ueventd.android_x86.rc",
            "x86.prop",
            "ueventd.ttVM_x86.rc",
            "init.ttVM_x86.rc",
            "fstab.ttVM_x86",
            "fstab.vbox86",
            "init.vbox86.rc",
            "ueventd.vbox86.rc"
        )
        private val ANDY_FILES: Array<String> = arrayOf(
            "fstab.andy",
            "ueventd.andy.rc"
        )
        private val NOX_FILES: Array<String> = arrayOf(
            "fstab.nox",
            "init.nox.rc",
            "ueventd.nox.rc"
        )
        private val GENY_FILES: Array<String> = arrayOf(
            "/dev/socket/genyd",
            "/dev/socket/baseband_genyd"
        )
        private val PIPES: Array<String> = arrayOf(
            "/dev/socket/qemud",
            "/dev/qemu_pipe"
        )
        private val checkersMap = mapOf(
            "ANDY_FILES" to { checkFiles(ANDY_FILES) },
            "NOX_FILES" to { checkFiles(NOX_FILES) },
            "QEMU_FILES" to { checkQEmuDrivers() },
            "PIPES" to { checkFiles(PIPES) },
            "X86_FILES" to { checkFiles(X86_FILES) }
        )

        /**
         * Stops at the first path that exists and returns true, and an empty array gives false.
         */
        private fun checkFiles(targets: Array<String>): Boolean {
            for (pipe in targets) {
                val qemuFile = File(pipe)
                if (qemuFile.exists()) {
                    return true
                }
            }
            return false
        }

        private fun checkQEmuDrivers(): Boolean {
            val files = arrayOf("/proc/tty/drivers", "/proc/cpuinfo")
            for (file in files) {
                val driver = File(file)
                if (driver.exists() && driver.canRead()) {

                    // At most 1024 bytes come from a single read, so a match later in the file is
                    // missed, and any I/O error is swallowed so the loop goes on to the next file.
                    // The return inside forEach exits checkQEmuDrivers itself, because forEach and
                    // runCatching are inline.
                    runCatching {
                        val data = ByteArray(1024)
                        FileInputStream(driver).use { it.read(data) }
                        val dataStr = String(data)
                        QEMU_DRIVERS.forEach { if (dataStr.contains(it)) return true }
                    }

                }
            }
            return false
        }
    }

}

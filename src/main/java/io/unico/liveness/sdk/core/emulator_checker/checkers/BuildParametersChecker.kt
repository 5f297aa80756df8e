/*
 * Flags an emulator from Android Build constants by prefix, suffix and substring matches against
 * fixed lists. The seven raw values are returned whatever the verdict.
 */
package io.unico.liveness.sdk.core.emulator_checker.checkers

import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import common.CameraFallback

internal class BuildParametersChecker: Checker {
    override fun check(cameraCharacteristics: CameraCharacteristics?, config: CameraFallback?): Pair<Boolean, Map<String, Any?>> {
        val brand = Build.BRAND
        val device = Build.DEVICE
        val fingerprint = Build.FINGERPRINT
        val hardware = Build.HARDWARE
        val model = Build.MODEL
        val manufacture = Build.MANUFACTURER
        val product = Build.PRODUCT

        // The first matching branch yields true. For example, HARDWARE "ranchu" matches the
        // hardwares list even if brand and fingerprint look normal.
        val result = when {
            brand.startsWith("generic") && device.startsWith("generic") -> true
            fingerprint.startsWith("generic") || fingerprint.startsWith("unknown") || fingerprint.endsWith("/dev-keys") -> true
            hardwares.any { hardware.contains(it) } -> true
            models.any { model.contains(it) } -> true
            manufacture.contains("Genymotion") -> true
            products.any { product.contains(it) } -> true
            else -> false
        }

        // Details are reported on both true and false results, so logs show which values were
        // judged.
        return result to mapOf(
            "brand" to brand,
            "device" to device,
            "fingerprint" to fingerprint,
            "hardware" to hardware,
            "model" to model,
            "manufacture" to manufacture,
            "product" to product
        )
    }

    companion object {
        /**
         * Matching uses case-sensitive contains, so "sdk" also matches any product containing
         * "sdk_x86" or "sdk_google".
         */
        private val products = listOf("sdk_google", "google_sdk", "sdk", "sdk_x86", "sdk_gphone64_arm64", "vbox86p", "emulator", "simulator")
        private val models = listOf("google_sdk", "Emulator", "Android SDK built for x86")
        private val hardwares = listOf("goldfish", "ranchu")
    }
}

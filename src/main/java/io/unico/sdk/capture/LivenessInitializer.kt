/*
 * Starts the liveness SDK wrapper for a capture. initialize resolves a license file path from the
 * config's license key, applies the capture settings and a localization, then starts the SDK with
 * that path as its only license source. Success or failure is relayed to the LivenessInitCallback,
 * and release passes straight through to the wrapper.
 */
package io.unico.sdk.capture

import android.content.Context
import io.unico.liveness.sdk.core.StatusListener
import io.unico.liveness.sdk.core.model.OzLocalizationCode
import io.unico.liveness.sdk.exceptions.OzException
import io.unico.liveness.sdk.security.LicenseSource
import io.unico.liveness.sdk.security.model.LicensePayload
import o.CollectionUtils2

class LivenessInitializer(
    private val context: Context,
    private val livenessSdk: LivenessSdkWrapper,
    private val licenseFileProvider: LicenseFileProvider,
    private val localizationMapper: LocalizationMapper,
) {

    fun release() = livenessSdk.release()

    fun initialize(
        event: LivenessInitCallback,
        press: CaptureSettings,
        scene: LivenessConfig,
        s: String
    ) {

        val conditions =
            licenseFileProvider.licensePath(scene.licenseKey())

        // Settings and localization are set on the wrapper before its initialize call is made.
        livenessSdk.applySettings(press)
        applyLocalization(s)

        // CollectionUtils2.listOf wraps the single LicenseFilePath source, so only the file from
        // licenseFileProvider is offered.
        livenessSdk.initialize(
            context,
            CollectionUtils2.listOf(LicenseSource.LicenseFilePath(conditions)),
            scene.initOption(),
            object : StatusListener<LicensePayload> {

                override fun onSuccess(result: LicensePayload) {
                    event.onInitialized()
                }

                // The OzException detail is dropped; callers only receive the fixed
                // LivenessInitFailed error.
                override fun onError(ex: OzException) {
                    event.onError(CaptureError.LivenessInitFailed)
                }

            },
        )
    }

    private fun applyLocalization(s: String) {

        // When the localization flag is off, s is ignored and PT is set every time.
        if (FeatureFlags.current.isLocalization()) {
            livenessSdk.setLocalization(
                LocalizationMapper
                    .toLocalizationCode(s)
            )
        } else {
            livenessSdk.setLocalization(OzLocalizationCode.PT)
        }
    }

}

/*
 * Adapts the LivenessBridge interface onto the OzLivenessSDK singleton. initialize passes the
 * context, license sources, key and status listener straight to OzLivenessSDK.init. The setters
 * write localization, converted customization and a debug flag into the shared
 * OzLivenessSDK.config, so every bridge instance changes the same SDK-wide configuration.
 */
package io.unico.sdk.capture

import android.content.Context

import io.unico.liveness.sdk.core.OzLivenessSDK
import io.unico.liveness.sdk.core.StatusListener
import io.unico.liveness.sdk.core.model.OzLocalizationCode
import io.unico.liveness.sdk.customization.OzConfig
import io.unico.liveness.sdk.security.LicenseSource
import io.unico.liveness.sdk.security.model.LicensePayload

/**
 * [LivenessBridge] that forwards every call to [OzLivenessSDK].
 */
class OzLivenessBridge : LivenessBridge {

    override fun initialize(
        context: Context,
        sources: List<LicenseSource>,
        licenseKey: String,
        listener: StatusListener<LicensePayload>
    ) {
        OzLivenessSDK.init(context, sources, licenseKey, listener)
    }

    override fun setLocalization(code: OzLocalizationCode) {
        OzLivenessSDK.config.localizationCode = code
    }

    override fun setCustomization(customization: OzCustomization) {
        val config: OzConfig = OzLivenessSDK.config
        OzCustomizationMapper()
        // The converted value replaces the whole customization on the shared config; it is not
        // merged into what was there before.
        config.customization = OzCustomizationMapper.convert(customization)
    }

    override fun applySettings(settings: CaptureSettings) {
        // enableAutoAsserts from the capture settings is the value that switches on the SDK's
        // debug visualization.
        OzLivenessSDK.config.allowDebugVisualization = settings.enableAutoAsserts
    }

    override fun clearActionVideos() {
        OzLivenessSDK.clearActionVideos()
    }
}

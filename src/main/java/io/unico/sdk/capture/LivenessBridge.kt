package io.unico.sdk.capture

import android.content.Context
import io.unico.liveness.sdk.core.StatusListener
import io.unico.liveness.sdk.core.model.OzLocalizationCode
import io.unico.liveness.sdk.security.LicenseSource
import io.unico.liveness.sdk.security.model.LicensePayload

/** The capture SDK's calls into the liveness SDK ([OzLivenessBridge] forwards them). */
interface LivenessBridge {
    fun initialize(context: Context, sources: List<LicenseSource>, licenseKey: String, listener: StatusListener<LicensePayload>)

    fun setLocalization(code: OzLocalizationCode)

    fun setCustomization(customization: OzCustomization)

    fun clearActionVideos()

    /** Hands the session's capture settings to the liveness SDK. */
    fun applySettings(settings: CaptureSettings)

    /** Frees what the last capture left: its recorded videos. */
    fun release() = clearActionVideos()
}

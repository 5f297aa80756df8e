/*
 * Gathers device, app and SDK identity from Android Build fields, the app context and stored
 * preferences, and packs it into network request models. The device id getter returns the stored
 * UUID or makes a new one, and writes it back on every read. That id feeds the license activation
 * request, the phone info and the folder payload. Empty Build strings fall back to defaults in
 * deviceName.
 */
package io.unico.liveness.sdk.system

import android.os.Build
import io.unico.liveness.sdk.core.CoreInternal
import io.unico.liveness.sdk.core.OzLivenessSDK
import io.unico.liveness.sdk.network.model.LicenseActivationRequest
import io.unico.liveness.sdk.network.model.Payload
import java.util.UUID

internal object DeviceInfo {

    val brand: String
        get() = Build.BRAND ?: ""

    val manufacturer: String
        get() = Build.MANUFACTURER ?: ""

    val model: String
        get() = Build.MODEL ?: ""

    val device: String
        get() = Build.DEVICE ?: ""

    val buildNumber: String
        get() = Build.DISPLAY

    val packageName: String
        get() = CoreInternal.context.packageName

    val versionAndroidSdk: String
        get() = Build.VERSION.SDK_INT.toString()

    private val versionLivenessSdk: String
        get() = "8.5.3"

    /**
     * Uses brand unless it is empty or "unknown", otherwise manufacturer, and an empty model
     * becomes "unknown". For example, brand "unknown", manufacturer "M" and model "X1" give "M
     * X1".
     */
    val deviceName: String
        get() = "${brand.ifEmpty { null }?.takeIf { it != "unknown" } ?: manufacturer} ${model.ifEmpty { null } ?: "unknown"}"

    // Reuses the stored id, or creates a random one, and stores it again
    val deviceUID: String
        get() {
            val deviceUID = PreferencesHelper.getString("io.unico.liveness.sdk.KEY_DEVICE_UID") ?: UUID.randomUUID().toString()
            PreferencesHelper.put(
                "io.unico.liveness.sdk.KEY_DEVICE_UID" to deviceUID
            )
            return deviceUID
        }

    /**
     * Each deviceUID access below goes through preferences again. The third field is that id
     * joined to itself, and the package name is cut to at most 256 characters.
     */
    fun getLicenseActivationRequest(
        installationId: String?,
        licenseId: String?,
        organizationId: String?,
    ) = LicenseActivationRequest(
        "android",
        Build.VERSION.RELEASE,
        "$deviceUID$deviceUID",
        deviceName,
        deviceUID,
        installationId,
        licenseId,
        organizationId,
        versionLivenessSdk,
        packageName.take(256),
        "android"
    )

    /**
     * hasPatientPushed is sent as the string "true" or "false" in frontCamera, next to the current
     * event session id.
     */
    fun getFolderPayload(hasPatientPushed: Boolean) = Payload(
        metaData = Payload.MetaData(
            eventSessionId = OzLivenessSDK.eventSessionId,
            phoneInfo = phoneInfo,
            frontCamera = hasPatientPushed.toString()
        )
    )

    /**
     * A new PhoneInfo is built on every access, so the Build fields and the device id are read
     * again each time.
     */
    val phoneInfo: Payload.MetaData.PhoneInfo
        get() = Payload.MetaData.PhoneInfo(
            manufacturer = manufacturer,
            device = device,
            model = model,
            buildNumber = buildNumber,
            versionLivenessSDK = versionLivenessSdk,
            versionAndroidSDK = versionAndroidSdk,
            deviceId = deviceUID
        )

}

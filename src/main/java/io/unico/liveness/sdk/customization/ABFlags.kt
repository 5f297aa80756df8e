package io.unico.liveness.sdk.customization

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Settings that the Forensics server hands out for A/B testing; any field left out
 * keeps the SDK default.
 */
data class ABFlags(
    @SerializedName("record_settings") val recordSettings: RecordSettings? = null,
    @SerializedName("short_action_duration") val shortActionDuration: Int? = null,
    @SerializedName("save_failed_action_video") val saveFailedActionVideo: Boolean? = null,
    @SerializedName("camera_configuration") val cameraConfiguration: CameraConfiguration? = null,
    @SerializedName("disallow_multiple_outputs") val disallowMultipleOutputs: Boolean? = null,
    @SerializedName("send_best_shot") val sendBestShot: Boolean? = null,
    @SerializedName("send_on_device_frames") val sendOnDeviceFrames: Boolean? = null,
    @SerializedName("send_lossless_frame") val sendLosslessFrame: Boolean? = null,
    @SerializedName("camera_x_enabled") val cameraXEnabled: Boolean? = null,
    @SerializedName("encoders_banned") val encodersBanned: List<String>? = null,
    @SerializedName("render_script_enabled") val renderScriptEnabled: Boolean? = null,
    @SerializedName("ignore_cryptlex_unknown_errors") val ignoreCryptlexUnknownErrors: Boolean? = null,
    @SerializedName("attempts_count") val attemptsCount: AttemptsCount? = null,
    @SerializedName("log_level") val logLevel: String? = null,
    @SerializedName("podium_rules") val podiumRules: JsonElement? = null,
    @SerializedName("optimize_semi_planar") val optimizeSemiPlanar: Boolean? = null
) {
    data class RecordSettings(
        @SerializedName("bitrate") val bitrate: Int? = null,
        @SerializedName("resolution") val resolution: Resolution? = null
    )

    data class Resolution(
        @SerializedName("width") val width: Int,
        @SerializedName("height") val height: Int
    )

    data class CameraConfiguration(
        @SerializedName("orientation") val orientation: Int? = null,
        @SerializedName("preview_rotation") val previewRotation: Int? = null,
        @SerializedName("native_nv") val nativeNV: Boolean? = null,
        @SerializedName("swap_uv") val swapUV: Boolean? = null
    )

    data class AttemptsCount(
        @SerializedName("single") val single: Int,
        @SerializedName("common") val common: Int
    )
}

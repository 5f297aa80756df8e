package io.unico.liveness.sdk.logging

import com.google.gson.annotations.SerializedName

/**
 * One event of the SDK journal, as stored and as uploaded to api/event_sessions.
 */
data class JournalEntry(
    @SerializedName("id") val id: String,
    @SerializedName("timestamp") val timestamp: Long,
    @SerializedName("event") val event: String,
    @SerializedName("context") val context: Context,
    @SerializedName("session_id") val sessionId: String,
    @SerializedName("scenario_session_id") val scenarioSessionId: String? = null,
    @SerializedName("action_session_id") val actionSessionId: String? = null
) {

    enum class Event(val value: String) {
        LOG("log"),
        ERROR("error"),
        REQUEST("request"),
        RESPONSE("response"),
        CHECK_START("check_start"),
        CHECK_FINISH("check_finish"),
        ACTION_START("action_start"),
        ACTION_FINISH("action_finish"),
        ACTION_RESTART("action_restart"),
        ACTION_FAILED("action_failed"),
        ACTION_RECORD_START("action_record_start"),
        ACTION_RECORD_FINISH("action_record_finish"),
        ACTION_RECORD_SAVED("action_record_saved"),
        ACTION_FACE_POSITION_RECOMMENDATION("action_face_position_recommendation"),
        ANALYSIS_REQUEST("analysis_request"),
        ANALYSIS_REQUEST_RUN("analysis_request_run"),
        ANALYSIS_REQUEST_RESULT("analysis_request_result"),
        BRIGHTNESS_CHANGED("brightness_changed"),
        CAMERA_RESOLUTIONS("camera_resolutions"),
        EMULATOR_CHECKER("emulator_checker"),
        HYBRID_ANALYSIS_START("hybrid_analysis_start"),
        ON_DEVICE_ANALYSIS_START("on_device_analysis_start"),
        ON_DEVICE_ANALYSIS_RESULT("on_device_analysis_result"),
        ON_DEVICE_ALIGN_FACE("on_device_align_face"),
        ON_DEVICE_IMAGE_INFO("on_device_image_info"),
        ON_DEVICE_VIDEO_INFO("on_device_video_info")
    }

    /** What an event carries; only the fields that the event sets are written. */
    data class Context(
        val logMessage: String? = null,
        val errorContext: ErrorContext? = null,
        val eventImage: String? = null,
        val url: String? = null,
        val method: String? = null,
        val data: String? = null,
        val traceID: String? = null,
        val responseBody: String? = null,
        val folderName: String? = null,
        val action: String? = null,
        val action_name: String? = null,
        val action_face_position_recommendation: String? = null,
        val extra_action_data: Any? = null,
        val actionDuration: Int? = null,
        val actions: List<String>? = null,
        val scenario: List<String>? = null,
        val checksType: String? = null,
        val checks: List<String>? = null,
        val attempts: Attempts? = null,
        val status: String? = null,
        val message: String? = null,
        val cameraInfo: CameraInfo? = null,
        val cameraResolutions: List<String>? = null,
        val rulesVersion: String? = null,
        val onlineLicense: Boolean? = null,
        val phoneInfo: Any? = null,
        val lowLight: Float? = null,
        val lowLightDetected: Boolean? = null,
        val lowLightWasDetected: Boolean? = null,
        val videoInfo: Any? = null,
        val hash: String? = null,
        val emulatorCheckerResult: String? = null,
        val analysisRequest: AnalysisRequest? = null,
        val requestResult: Any? = null,
        val mediaToUpload: Any? = null,
        val mediaToUploadFinal: Any? = null,
        val mediaFilesForHybridServerAnalyses: Any? = null,
        val onDeviceResults: Any? = null,
        val hybridOnDeviceResults: Any? = null,
        val serverAnalyses: Any? = null,
        val analysisType: String? = null,
        val mediaNames: List<String>? = null,
        val modelName: String? = null,
        val allResults: List<Float>? = null,
        val average: Double? = null,
        val isLive: Boolean? = null,
        val threshold: Double? = null,
        val onDeviceVideoInfo: OnDeviceVideoInfo? = null,
        val onDeviceImageInfo: OnDeviceImageInfo? = null,
        val alignFaceInfo: AlignFaceInfo? = null
    ) {
        data class ErrorContext(val traceID: String? = null, val code: Int? = null)

        data class Attempts(
            val singleAttemptsLeft: Int?,
            val singleAttemptsTotal: Int?,
            val commonAttemptsLeft: Int?,
            val commonAttemptsTotal: Int?
        )

        data class CameraInfo(
            val displaySize: Dimension? = null,
            val videoSize: Dimension? = null,
            val previewSize: Dimension? = null,
            val sensorSize: DimensionF? = null,
            val focalLength: Any? = null,
            val viewAngles: List<DimensionF>? = null,
            val supportedEncoders: Any? = null
        ) {
            data class Dimension(val width: Int, val height: Int)
            data class DimensionF(val width: Float, val height: Float)
        }

        data class VideoInfo(
            val bitrate: Any?,
            val duration: String?,
            val encoder: String?,
            val frameCount: Any?,
            val profile: Any?,
            val level: Any?,
            val sizeInBytes: Any?
        )

        data class AnalysisRequest(
            val analyses: List<Analysis>,
            val media: List<Media>,
            val folderMeta: Map<String, String>? = null,
            val folderId: String? = null
        ) {
            data class Analysis(val type: String, val mode: String, val media: List<String>)
            data class Media(val tag: String, val path: String, val name: String)
        }

        data class OnDeviceVideoInfo(
            val videoName: String,
            val videoHash: String?,
            val videoDuration: Long?,
            val size: String,
            val fileLength: Long,
            val frameList: List<Long>
        )

        data class OnDeviceImageInfo(
            val imageName: String,
            val imageHash: String,
            val size: String,
            val fileLength: Long,
            val imageType: String
        )

        data class AlignFaceInfo(val imageInfo: OnDeviceImageInfo?, val landmarks: List<List<Double>>)
    }
}

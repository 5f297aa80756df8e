package io.unico.sdk.capture

/** What [stopLocalVoiceInteraction] hands its transform and store calls to. */
interface onPerformDirectAction {
    fun onSystemClosedCameraTimeoutSession(uuid: String): String

    fun onSystemClosedCameraTimeoutSession(uuid: String, data: String)
}

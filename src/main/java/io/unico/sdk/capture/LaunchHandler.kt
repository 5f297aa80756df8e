package io.unico.sdk.capture

/** Opens the capture screen for a session ([CameraXBaseActivity] hands it to its [SessionCallback]). */
interface LaunchHandler {
    fun onSystemClosedCameraTimeoutSession(session: setTimeoutSession)
}

package io.unico.sdk.capture

class CameraXBaseActivity(private val sessionCallback: SessionCallback) : getHostKey {

    override fun onSystemClosedCameraTimeoutSession(session: setTimeoutSession) {
        sessionCallback.onSystemChangedTypeCameraTimeoutFaceInference(session)
    }
}

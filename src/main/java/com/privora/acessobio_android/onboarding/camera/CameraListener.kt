package com.privora.acessobio_android.onboarding.camera

/** Told when the generic camera is prepared, or why it could not be. */
interface CameraListener {
    fun onCameraReady(camera: UnicoCheckCameraOpener.Camera)
    fun onCameraFailed(message: String)
}

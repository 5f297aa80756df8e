package io.unico.sdk.capture

/** Takes the caller's selfie-screen colours ([prepareCamera]) before the camera opens. */
interface DocumentCameraListener {
    fun AcessoBioListener(camera: prepareCamera, previousDocument: Boolean?)
}

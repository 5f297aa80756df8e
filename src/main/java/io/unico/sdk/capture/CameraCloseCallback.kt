package io.unico.sdk.capture

/** Notifies the capture controller that the user closed the camera. */
internal class CameraCloseCallback(private val callback: CaptureController) : () -> Unit {

    override fun invoke() {
        callback.onUserClosedCameraManually()
    }
}

package io.unico.sdk.capture

import com.privora.acessobio_android.AcessoBioListener

/** Tells the session's listener that the user closed the camera. */
internal class CameraCloseCallback(private val callback: AcessoBioListener) : () -> Unit {

    override fun invoke() {
        callback.onUserClosedCameraManually()
    }
}

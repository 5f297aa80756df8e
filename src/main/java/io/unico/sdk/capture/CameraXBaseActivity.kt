/*
 * Implements LaunchHandler by passing each session it receives on to sessionCallback.open.
 */
package io.unico.sdk.capture

class CameraXBaseActivity(private val sessionCallback: SessionCallback) : LaunchHandler {

    override fun onSystemClosedCameraTimeoutSession(session: setTimeoutSession) {
        sessionCallback.open(session)
    }
}

/*
 * Answers each call with the wrapped event's visibility, ignoring the parameter.
 */
package io.unico.sdk.capture

class setContentCaptureSession(private val event: sendAccessibilityEvent) :
    onInitializeAccessibilityNodeInfo<Void?, Boolean> {
    override fun onUserClosedCameraManually(params: Void?) = event.isVisible()
}

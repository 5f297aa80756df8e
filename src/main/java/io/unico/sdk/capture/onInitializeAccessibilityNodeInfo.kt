package io.unico.sdk.capture

/** A step that turns an input of type I into a result of type O ([setContentCaptureSession] is one). */
interface onInitializeAccessibilityNodeInfo<I, O> {
    fun onUserClosedCameraManually(params: I): O
}

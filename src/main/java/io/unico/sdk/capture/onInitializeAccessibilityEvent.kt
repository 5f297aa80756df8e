package io.unico.sdk.capture

/** The check that [getImportantForContentCapture] runs. */
interface onInitializeAccessibilityEvent {
    fun onUserClosedCameraManually(): Boolean
}

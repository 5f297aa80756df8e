package io.unico.sdk.capture

/** Collects the capture results by key ([setCameraBioManager] is the one [CameraOpener] registers). */
interface getColorTextMessage {
    fun onSystemChangedTypeCameraTimeoutFaceInference(theme: setTheme): Boolean
    fun AcessoBioListener(): Map<String, Any?>
    fun onUserClosedCameraManually(): Boolean
}

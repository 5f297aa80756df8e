package io.unico.sdk.capture

/**
 * The keys of the capture results that [setCameraBioManager] collects: the session's own values and
 * the entry they are nested under. The key texts are hidden in the first commit; each key stands here
 * under its entry's name.
 */
enum class setEnvironment {
    onSystemClosedCameraTimeoutSession,
    onSystemChangedTypeCameraTimeoutFaceInference;

    fun onErrorAcessoBio(): String = name
}

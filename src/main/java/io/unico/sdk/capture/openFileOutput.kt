package io.unico.sdk.capture

/**
 * Where the capture session was started from, as `fromOriginType` maps the public
 * [com.privora.acessobio_android.onboarding.types.OriginType]: Android, Flutter, React Native.
 */
enum class openFileOutput {
    onErrorAcessoBio,
    onSystemClosedCameraTimeoutSession,
    onSystemChangedTypeCameraTimeoutFaceInference,
}

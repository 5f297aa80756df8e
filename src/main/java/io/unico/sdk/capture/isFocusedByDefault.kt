package io.unico.sdk.capture

/** How [focusSearch] keeps a registration: a factory called on each lookup, or one lazily made instance. */
enum class isFocusedByDefault {
    onErrorAcessoBio,
    onSystemChangedTypeCameraTimeoutFaceInference
}

package com.privora.acessobio_android

import com.privora.acessobio_android.services.dto.ErrorBio

/** Session-wide callbacks of the capture SDK, handed to [onboarding.AcessoBio]. */
interface AcessoBioListener {
    fun onErrorAcessoBio(errorBio: ErrorBio)
    fun onUserClosedCameraManually()
    fun onSystemClosedCameraTimeoutSession()
    fun onSystemChangedTypeCameraTimeoutFaceInference()
}

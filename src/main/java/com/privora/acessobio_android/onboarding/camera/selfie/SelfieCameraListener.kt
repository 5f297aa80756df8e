package com.privora.acessobio_android.onboarding.camera.selfie

import com.privora.acessobio_android.onboarding.camera.UnicoCheckCameraOpener

/** Told when the selfie camera is prepared, or why it could not be. */
interface SelfieCameraListener {
    fun onCameraReady(selfie: UnicoCheckCameraOpener.Selfie)
    fun onCameraFailed(message: String)
}

package com.privora.acessobio_android.onboarding.camera.document

import com.privora.acessobio_android.onboarding.camera.UnicoCheckCameraOpener

/** Told when the document camera is prepared, or why it could not be. */
interface DocumentCameraListener {
    fun onCameraReady(document: UnicoCheckCameraOpener.Document)
    fun onCameraFailed(message: String)
}

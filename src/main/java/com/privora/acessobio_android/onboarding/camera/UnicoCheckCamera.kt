package com.privora.acessobio_android.onboarding.camera

import com.privora.acessobio_android.onboarding.AcessoBioConfigDataSource
import com.privora.acessobio_android.onboarding.camera.document.DocumentCameraListener
import com.privora.acessobio_android.onboarding.camera.selfie.SelfieCameraListener

/** The camera that [com.privora.acessobio_android.onboarding.AcessoBio.build] returns. */
interface UnicoCheckCamera {
    fun prepareCamera(source: AcessoBioConfigDataSource, cameraListener: CameraListener)
    fun prepareSelfieCamera(id: String, selfieListener: SelfieCameraListener)
    fun prepareSelfieCamera(source: AcessoBioConfigDataSource, selfieListener: SelfieCameraListener)
    fun prepareDocumentCamera(id: String, documentListener: DocumentCameraListener)
    fun prepareDocumentCamera(source: AcessoBioConfigDataSource, documentListener: DocumentCameraListener)
}

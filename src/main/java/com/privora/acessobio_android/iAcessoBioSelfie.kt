package com.privora.acessobio_android

import com.privora.acessobio_android.services.dto.ErrorBio
import com.privora.acessobio_android.services.dto.ResultCamera

/** Result of a selfie capture. */
interface iAcessoBioSelfie {
    fun onSuccessSelfie(result: ResultCamera)
    fun onErrorSelfie(errorBio: ErrorBio)
}

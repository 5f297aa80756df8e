package com.privora.acessobio_android

import com.privora.acessobio_android.services.dto.ResultCamera

/** Result of a document capture. */
interface iAcessoBioDocument {
    fun onSuccessDocument(result: ResultCamera)
    fun onErrorDocument(description: String)
}

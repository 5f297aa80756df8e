package io.unico.sdk.capture

import com.privora.acessobio_android.services.dto.ErrorBio

/** Told by the capture core whether preparing a camera succeeded. */
interface PrepareCameraCallback {
    fun onSuccess()
    fun onError(p0: ErrorBio)
}

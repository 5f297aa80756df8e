package io.unico.sdk.capture

import com.privora.acessobio_android.services.dto.ErrorBio

/** Hears whether a capture step succeeded or failed (see CaptureCallbacks). */
interface BioCallback {
    fun onSuccess()

    fun onError(error: ErrorBio)
}

/*
 * Declares the callbacks a camera capture flow reports to: camera changes, closing by the user or
 * otherwise, and errors, several overloaded to also carry a CaptureResult.
 */
package io.unico.sdk.capture

import com.privora.acessobio_android.services.dto.ErrorBio

interface CaptureListener {
    fun onCameraChanged()

    fun onUserClosedCamera()

    fun onCameraClosed()

    fun onError(err: ErrorBio)

    fun onCameraClosed(check: CaptureResult<*>, block: () -> Unit)

    fun onCameraChanged(check: CaptureResult<*>)

    fun onError(err: CaptureResult<*>)
}

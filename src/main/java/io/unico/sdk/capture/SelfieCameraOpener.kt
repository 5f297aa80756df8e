/*
 * Points the shared CaptureSession.current at a new CaptureRequest built from the caller's
 * context, config and selfie listener, then returns that same session.
 */
package io.unico.sdk.capture

import android.content.Context

object SelfieCameraOpener {

    @JvmStatic
    fun open(
        context: Context,
        config: CaptureConfig,
        selfieResultListener: SelfieResultListener
    ): CaptureSession {
        CaptureSession.current.configure(CaptureRequest(context, config, null, selfieResultListener))
        return CaptureSession.current
    }
}

package io.unico.sdk.capture

import android.content.Context

/**
 * What a capture session is configured with ([CaptureSession.configure]): the caller's context and
 * config, and the listener of the capture that was opened (the selfie opener gives no document listener).
 */
class CaptureRequest(
    val context: Context,
    val config: CaptureConfig,
    val documentListener: DocumentCameraListener?,
    val selfieListener: SelfieResultListener?
)

/*
 * Runs a camera capture and reports the outcome through a CaptureCallback. Both entry points go
 * through openCamera, which configures and opens the camera controller with a success action and a
 * CameraFailed path. On success, startCapture returns the caller's string, while
 * startCaptureAndSend sends the captured data in a coroutine and reports the server result.
 */
package io.unico.sdk.capture

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CaptureFlowScope(
    private val requested: CaptureRepository,
    private val menu: CaptureCameraController,
    private val closeMenu: CaptureConfigFactory,
    private val instance: CaptureDependency,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : CoroutineScope {

    /**
     * The context is only the dispatcher, Dispatchers.IO by default, so launched sends run there
     * without a parent Job.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcher

    fun startCapture(params: CaptureParams, callback: CaptureCallback, result: String) {
        openCamera(params, callback) { callback.onSuccess(result) }
    }

    fun startCaptureAndSend(params: CaptureParams, identifier: String, user: String, bioToken: String, callback: CaptureCallback) {
        openCamera(params, callback) {
            launch {
                // Captured data is read only after the camera reports success.
                sendRequest(CaptureRequest(user, bioToken, identifier, menu.capturedData()), callback)
            }
        }
    }

    private suspend fun sendRequest(request: CaptureRequest, callback: CaptureCallback) {
        when (val result = requested.send(request)) {
            is CaptureResult.Success -> {
                callback.onSuccess(result.value())
            }
            else -> {
                callback.onError(CaptureError.RequestFailed)
            }
        }
    }

    // Prepares the camera and opens it; a camera failure is reported to the callback.
    private fun openCamera(params: CaptureParams, callback: CaptureCallback, function: () -> Unit) {
        menu.configure(params.cameraOption())
        menu.reset()

        // The shared flag is checked on every open, so changing it affects the next capture.
        if (CaptureFeatures.instance.isEnabled()) {
            menu.enableFeature()
        }
        menu.open(
            params.context(),
            closeMenu.create(
                params.frameSettings(),
                params.layoutSettings(),
                params.title()
            ),
            params.captureSettings(),
            params.themeSettings(),
            {
                function()
            },
            {
                callback.onError(CaptureError.CameraFailed)
            }
        )
    }
}

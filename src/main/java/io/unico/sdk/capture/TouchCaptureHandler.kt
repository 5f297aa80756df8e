/*
 * Declares a capture handler contract whose non-suspending methods each return a
 * TouchCaptureHandler, so calls can be chained.
 */
package io.unico.sdk.capture

interface TouchCaptureHandler {
    fun onSessionTimeout(listener: Any?, attributes: DetachMode = DetachMode.DEFAULT): TouchCaptureHandler

    fun setListener(closeListener: String): TouchCaptureHandler

    /**
     * Suspends the caller; the Class argument fixes the type T carried by the returned
     * ParentResult.
     */
    suspend fun <T> closeCamera(clazz: Class<T>): ParentResult<T>

    fun closeCamera(clazz: DetachState) : TouchCaptureHandler

    fun closeCamera(cameraId: String) : TouchCaptureHandler

    fun onError(): TouchCaptureHandler

    fun onError(params: Map<String, String>): TouchCaptureHandler
}

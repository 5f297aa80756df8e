/*
 * Builds a string from capture data and hands it to a callback. The string is computed on one
 * dispatcher (IO by default) and the callback runs on a second (Main by default). The public
 * method launches a coroutine, calls the private builder, then switches context before invoking
 * the callback.
 */
package io.unico.sdk.capture

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class addTouchables constructor(
    private val onSystemChangedTypeCameraTimeoutFaceInference: CoroutineDispatcher = Dispatchers.IO,
    private val onSystemClosedCameraTimeoutSession: CoroutineDispatcher = Dispatchers.Main,
    private val AcessoBioListener: onActivityReenter
) {
    /**
     * The result depends on liveness. When it is null, index goes to one builder. Otherwise index
     * is unused, and values taken from liveness and the injected listener go to another.
     */
    private fun AcessoBioListener(
        imageData: Map<String, Any>,
        faceId: String,
        liveness: finishActivity?,
        index: computeSystemWindowInsets
    ): String {
        return if (liveness == null)
            restoreDefaultFocus.onUserClosedCameraManually(imageData, faceId, index)
        else
            requestFocus.onErrorAcessoBio(imageData, liveness.AcessoBioListener(), AcessoBioListener.onSystemClosedCameraTimeoutSession())
    }

    fun onSystemChangedTypeCameraTimeoutFaceInference(
        imageData: Map<String, Any>,
        faceId: String,
        liveness: finishActivity?,
        index: computeSystemWindowInsets,
        callback: isAccessibilityFocused
    ) {
        // Builds the result on the first dispatcher and delivers it to the callback on the second one.
        CoroutineScope(this.onSystemChangedTypeCameraTimeoutFaceInference).launch {
            val solver = AcessoBioListener(imageData, faceId, liveness, index)

            // The callback runs only after the string has been built.
            withContext(onSystemClosedCameraTimeoutSession) {
                callback.invoke(solver)
            }
        }
    }
}

/*
 * Adapts a source object to many interfaces. Two methods read a string from it and turn any
 * exception into an empty or null result, while every remaining override answers false.
 */
package io.unico.sdk.capture

class setContentDescription(private val source: getAccessibilityTraversalAfter) :
    callOnClick,
    performContextClick,
    performLongClick,
    setOnGenericMotionListener,
    setOnHoverListener,
    setOnKeyListener,
    setOnTouchListener,
    setRevealOnFocusHint,
    showContextMenu {

    override fun startdefault(): String {
        return try {
            source.onUserClosedCameraManually().stringValue()
        } catch (t: Exception) {
            ""
        }
    }

    /**
     * A source that throws or returns nothing gives null here, never an exception.
     */
    override suspend fun onSystemClosedCameraTimeoutSession(): String? {
        return try {
            // An empty string becomes null, so callers see null for both missing and empty values,
            // and only non-empty text passes through.
            source.onSystemChangedTypeCameraTimeoutFaceInference()?.ifEmpty {
                null
            }
        } catch (t: Exception) {
            null
        }
    }

    override fun onSystemChangedTypeCameraTimeoutFaceInference() = false
    override fun start() = false
    override fun onErrorAcessoBio() = false
    override fun AcessoBioListener() = false
    override fun onSystemClosedCameraTimeoutSession() = false
    override fun onUserClosedCameraManually() = false
}

/*
 * Adapts onInitializeAccessibilityEvent to onProvideVirtualStructure: the Void input is ignored
 * and the wrapped call's Boolean is returned.
 */
package io.unico.sdk.capture

internal class getImportantForContentCapture(private val onUserClosedCameraManually: onInitializeAccessibilityEvent): onProvideVirtualStructure<Void?, Boolean> {
    override fun onUserClosedCameraManually(input: Void?): Boolean {
        return onUserClosedCameraManually.onUserClosedCameraManually()
    }
}

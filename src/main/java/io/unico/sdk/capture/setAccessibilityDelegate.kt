/*
 * Implements getImportantForAutofill by suspending on the wrapped value's fetchValue and returning
 * its string.
 */
package io.unico.sdk.capture

class setAccessibilityDelegate(private val onErrorAcessoBio: onProvideStructure) : getImportantForAutofill {
    override suspend fun onSystemChangedTypeCameraTimeoutFaceInference(): String {
        return this.onErrorAcessoBio.fetchValue()
    }
}

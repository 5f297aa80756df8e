/*
 * Adapts sendAccessibilityEventUnchecked to an untyped interface: the argument is cast to
 * setNextFocusLeftId, so any other type throws ClassCastException, and checkFlag's nullable
 * Boolean is returned.
 */
package io.unico.sdk.capture

class setAccessibilityTraversalAfter(
    private val onErrorAcessoBio: sendAccessibilityEventUnchecked
) : isImportantForAutofill {
    override fun onUserClosedCameraManually(
        o: Any
    ): Any? {
        return this.onSystemClosedCameraTimeoutSession(o as setNextFocusLeftId)
    }

    private fun onSystemClosedCameraTimeoutSession(id: setNextFocusLeftId): Boolean? {
        return this.onErrorAcessoBio.checkFlag(id)
    }
}

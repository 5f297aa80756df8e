/*
 * Registers the three provider objects with focusSearch, each keyed by the class it supplies.
 * isShowingLayoutBounds goes through a different focusSearch call than the other two. The public
 * method returns a setAccessibilityHeading whose lambda performs this registration only when the
 * lambda itself is invoked.
 */
package io.unico.sdk.capture

object setSystemGestureExclusionRects {
    private fun onSystemClosedCameraTimeoutSession() {
        focusSearch.onUserClosedCameraManually(isShowingLayoutBounds::class, ExclusionRectsProviderC)
        focusSearch.onErrorAcessoBio(isPreferKeepClear::class, ExclusionRectsProviderA)
        focusSearch.onErrorAcessoBio(setPreferKeepClearRects::class, ExclusionRectsProviderB)
    }

    @JvmStatic
    fun onSystemChangedTypeCameraTimeoutFaceInference(): setAccessibilityHeading = setAccessibilityHeading {
        onSystemClosedCameraTimeoutSession()
    }
}

package io.unico.sdk.capture

/** An untyped step ([setAccessibilityTraversalAfter] is one). */
interface isImportantForAutofill {
    fun onUserClosedCameraManually(o: Any): Any?
}

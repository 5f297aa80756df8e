/*
 * Implements getAutofillValue, holding a createAccessibilityNodeInfo and declaring no members of
 * its own.
 */
package io.unico.sdk.capture

class setAccessibilityTraversalBefore(
    private val onSystemChangedTypeCameraTimeoutFaceInference: createAccessibilityNodeInfo
) : getAutofillValue

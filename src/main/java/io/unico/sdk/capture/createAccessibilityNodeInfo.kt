package io.unico.sdk.capture

/** What [setAccessibilityTraversalBefore] is built with; the first commit names it only as a parameter type. */
class createAccessibilityNodeInfo

package io.unico.sdk.capture

/** The [VirtualStructure] over the registered [AccessibilityEventHandler]. */
class ContentCaptureWrapper(private val handler: AccessibilityEventHandler) : VirtualStructure

package io.unico.sdk.capture

/** Handles accessibility events (registered in the [ServiceLocator]). */
interface AccessibilityEventHandler

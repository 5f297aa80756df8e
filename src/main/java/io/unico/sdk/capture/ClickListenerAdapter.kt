package io.unico.sdk.capture

/** The [AccessibilityListener] over the store's [KeyEventListener] ([ListenerFactory]). */
class ClickListenerAdapter(val listener: KeyEventListener) : AccessibilityListener

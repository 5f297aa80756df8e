package io.unico.sdk.capture

/** The [HoverListener] that [HoverListenerProvider] finds in the store. */
class HoverListenerImpl : HoverListener

package io.unico.sdk.capture

// The types that CaptureDependencyModule registers and no other file names; nothing calls a member of them.

class HoverEventDispatcher

class FocusedEventDispatcher

class KeyDispatcherState

class AccessibilityImportance

internal object HoverEventDispatcherFactory : () -> HoverEventDispatcher {
    override fun invoke(): HoverEventDispatcher = HoverEventDispatcher()
}

/** The second [ViewPositionHandler]: [WindowInsetsFactory] builds the enabled one. */
internal object ViewPositionHandlerFactory : () -> ViewPositionHandler {
    override fun invoke(): ViewPositionHandler = ViewPositionHandler(false)
}

internal object FocusedEventDispatcherFactory : () -> FocusedEventDispatcher {
    override fun invoke(): FocusedEventDispatcher = FocusedEventDispatcher()
}

internal object InsetsStateSupplier : () -> KeyDispatcherState {
    override fun invoke(): KeyDispatcherState = KeyDispatcherState()
}

internal object AccessibilityImportanceFactory : () -> AccessibilityImportance {
    override fun invoke(): AccessibilityImportance = AccessibilityImportance()
}

package io.unico.sdk.capture

/** The module that [focusSearch] injects (setSystemGestureExclusionRects builds one): a [DependencyModule]. */
typealias setAccessibilityHeading = DependencyModule

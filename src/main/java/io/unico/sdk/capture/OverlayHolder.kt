package io.unico.sdk.capture

/** Holds the store's [OverlayDependency] ([ShortcutFunction]). */
class OverlayHolder(val dependency: OverlayDependency)

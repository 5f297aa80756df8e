package io.unico.sdk.capture

/** The overlay dependency that [ShortcutFunction] looks up; nothing is called on it. */
interface OverlayDependency

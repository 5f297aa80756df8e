package io.unico.sdk.capture

/** The [Clickable] over the [LaidOut] state registered in the store (see ClickableProvider). */
class ClickableWrapper(private val laidOut: LaidOut) : Clickable

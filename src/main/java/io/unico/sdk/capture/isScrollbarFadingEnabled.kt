package io.unico.sdk.capture

/** Registered by the [ListView] module ([ListView2] builds it as [initPaints]); nothing is called on it. */
interface isScrollbarFadingEnabled

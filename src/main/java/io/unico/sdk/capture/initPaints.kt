package io.unico.sdk.capture

/** The [isScrollbarFadingEnabled] that [ListView2] builds over the store's [setPersistentDrawingCache]. */
class initPaints(private val cache: setPersistentDrawingCache) : isScrollbarFadingEnabled

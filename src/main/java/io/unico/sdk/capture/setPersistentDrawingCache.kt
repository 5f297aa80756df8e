package io.unico.sdk.capture

/** Registered by the [ListView] module ([ListView1] makes it); [initPaints] is built over it. */
class setPersistentDrawingCache

package io.unico.sdk.capture

/** The drawing-cache result that a DrawingCacheSource loads. */
interface DrawingCacheQuality

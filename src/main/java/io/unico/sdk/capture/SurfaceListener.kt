package io.unico.sdk.capture

/** The camera surface's listener that [SurfaceListenerLambda] and [SurfaceListenerProvider] build over their analyzers. */
class SurfaceListener(private val analyzers: List<Any?>)

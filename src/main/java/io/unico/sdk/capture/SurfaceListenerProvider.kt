/*
 * Creates a new SurfaceListener on each invoke, passing it the value from
 * CollectionUtils2.createDefault, which is obtained again on every call.
 */
package io.unico.sdk.capture

import o.CollectionUtils2

internal object SurfaceListenerProvider : () -> SurfaceListener {
    override fun invoke(): SurfaceListener {
        return createSurfaceListener()
    }

    fun createSurfaceListener(): SurfaceListener {
        val mirrorAnalyzer = CollectionUtils2.createDefault()
        return SurfaceListener(mirrorAnalyzer)
    }
}

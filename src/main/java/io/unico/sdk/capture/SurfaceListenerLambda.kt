/*
 * Acts as a no-argument factory: each invoke builds a new SurfaceListener around the value
 * returned by CollectionUtils2.create().
 */
package io.unico.sdk.capture

import o.CollectionUtils2

internal class SurfaceListenerLambda : () -> Any? {

    override fun invoke(): Any? = createListener()

    fun createListener(): SurfaceListener {
        return SurfaceListener(CollectionUtils2.create())
    }

    companion object {
        @JvmField val instance = SurfaceListenerLambda()
    }
}

package io.unico.sdk.capture

import kotlin.jvm.functions.Function0
import o.AFc1lSDK

/**
 * Factory with no dependencies that builds a new setPersistentDrawingCache on each call. ListView
 * registers the shared setX instance under that type's key.
 */
internal class ListView1 : AFc1lSDK(0), Function0<Any> {
    companion object {
        @JvmField
        val setX: ListView1 = ListView1()
    }

    override fun invoke(): setPersistentDrawingCache {
        return getDrawableState()
    }

    @JvmName(name = "getDrawableState")
    fun getDrawableState(): setPersistentDrawingCache {
        return setPersistentDrawingCache()
    }
}

/*
 * Picks a Handler implementation from the platform level that CapabilityProvider reports, and
 * offers a static helper that calls a method found by reflection. create checks sdkLevel() on
 * every call and passes the context to the chosen handler. j packs its arguments into an array and
 * looks up the Method in ReflectionCache under a fixed key, resolving and storing it on a miss. It
 * then calls the method statically and casts the result to Int.
 */
package io.unico.sdk.capture

import android.content.Context
import android.media.AudioTrack
import android.view.ViewConfiguration
import java.lang.reflect.Method

class PlatformFactory(
    private val capabilities: CapabilityProvider
) {
    fun create(context: Context): Handler {
        // Level 23 and above get ActionBarCallbackHandler, and 22 and below get
        // LegacyWindowCallbackHandler.
        return if (capabilities.sdkLevel() >= 23) {
            ActionBarCallbackHandler(context)
        } else {
            LegacyWindowCallbackHandler(context)
        }
    }

    companion object {
        // Invokes a reflectively loaded static method with the given arguments.
        @JvmStatic
        fun j(first: Any?, number: Int, second: Any?, third: Any?): Int {
            try {
                val args = arrayOf<Any?>(first, number, second, third)
                var method = ReflectionCache.cache[-1131739624]
                if (method == null) {
                    // The first loadClass argument is 142 minus the sign of this volume, for
                    // example 141 when it is positive and 142 when it is zero.
                    val minVolume = AudioTrack.getMinVolume()
                    method = (ReflectionCache.loadClass(
                        142 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                        (android.os.Process.myPid() shr 22).toChar(),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 44
                    ) as Class<*>).getMethod(
                        "",
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                        Any::class.java
                    )
                    ReflectionCache.cache[-1131739624] = method
                }
                return (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps a target's exception in InvocationTargetException, so
                // rethrowing the cause shows callers the real exception.
                throw e.cause ?: e
            }
        }
    }
}

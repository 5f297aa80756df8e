/*
 * Reports a selfie failure to one listener, but only while the shared session state reports an
 * active session. The companion also exposes a static helper that looks up a two-argument static
 * method by reflection, caches it and invokes it.
 */
package io.unico.sdk.capture

import android.text.TextUtils
import android.view.ViewConfiguration

import java.lang.reflect.Method

class SelfieFailedNotifier(
    private val listener: SelfieListener
) {

    fun notifySelfieFailed() {
        if (SessionState.instance.isActive()) {
            listener.notifyFailure()
        }
    }

    companion object {
        // Calls a reflectively loaded two-argument method, cached after the first lookup
        @JvmStatic
        fun invokeCached(first: Any?, second: Any?) {
            try {
                // The lookup is stored under a fixed key in the shared MethodCache, so later calls
                // skip class loading and lookup.
                var method = MethodCache.cache[257699308]
                if (method == null) {
                    method = (MethodCache.loadClass(TextUtils.indexOf("", '0') + 73,
                        (52498 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 33) as Class<*>)
                        .getMethod("", Any::class.java, Any::class.java)
                    MethodCache.cache[257699308] = method
                }
                (method as Method).invoke(null, first, second)
            } catch (e: Throwable) {
                // Reflection wraps the target's exceptions in InvocationTargetException, so
                // rethrowing the cause hands callers the original exception.
                throw e.cause ?: e
            }
        }
    }
}

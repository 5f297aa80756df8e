/*
 * Stores one deferred value per class key and calls register on each listener in list order.
 */
package io.unico.sdk.security

import kotlin.reflect.KClass

object SecurityCallback {
    private val lazies: MutableMap<KClass<*>, Lazy<Any>> = LinkedHashMap()

    @JvmStatic
    fun <T : Any> getSecurityResult(
        kc: KClass<T>, function: () -> T
    ) {
        // Replaces any earlier entry for kc; function runs only when values first reads it.
        lazies[kc] = lazy { function() }
    }

    @JvmStatic
    fun <T : Any> values(
        kc: KClass<T>,
    ): Any? = lazies[kc]?.value

    @JvmStatic
    fun getViewModel(listener: List<DeviceInfoCallback>) = listener.forEach {
        it.register()
    }
}

package io.unico.sdk.capture

import kotlin.reflect.KClass

/** Another name for the [ServiceLocator] store, which its callers share. */
object InstanceRegistry {
    @JvmStatic
    fun <T : Any> find(type: KClass<T>): T? = ServiceLocator.resolve(type)

    @JvmStatic
    fun <T : Any> findInstance(type: KClass<T>): T? = ServiceLocator.resolve(type)
}

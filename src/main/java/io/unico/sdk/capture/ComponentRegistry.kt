package io.unico.sdk.capture

import kotlin.reflect.KClass

/** Another name for the [ServiceLocator] store, which its callers share. */
object ComponentRegistry {
    @JvmStatic
    fun <T : Any> find(type: KClass<T>): T? = ServiceLocator.resolve(type)

    @JvmStatic
    fun <T : Any> lookup(type: KClass<T>): T? = ServiceLocator.resolve(type)

    @JvmStatic
    fun <T : Any> resolve(type: KClass<T>): T? = ServiceLocator.resolve(type)
}

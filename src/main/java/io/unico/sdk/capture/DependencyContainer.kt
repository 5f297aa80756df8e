package io.unico.sdk.capture

import kotlin.reflect.KClass

/** Another name for the [ServiceLocator] store, which its callers share. */
object DependencyContainer {
    @JvmStatic
    fun register(type: KClass<*>, provider: () -> Any?) = ServiceLocator.register(type, provider)

    @JvmStatic
    fun registerNamed(name: String?, type: KClass<*>, provider: () -> Any?) =
        ServiceLocator.registerNamed(name, type, provider)
}

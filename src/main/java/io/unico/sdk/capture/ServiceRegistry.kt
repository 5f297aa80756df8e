package io.unico.sdk.capture

import kotlin.reflect.KClass

/** Another name for the [ServiceLocator] store, which its callers share. */
object ServiceRegistry {
    @JvmStatic
    fun register(type: KClass<*>, provider: () -> Any?) = ServiceLocator.register(type, provider)

    @JvmStatic
    fun registerFactory(type: KClass<*>, provider: () -> Any?) = ServiceLocator.register(type, provider)

    @JvmStatic
    fun registerNamed(name: String?, type: KClass<*>, provider: () -> Any?) =
        ServiceLocator.registerNamed(name, type, provider)

    @JvmStatic
    fun registerModules(modules: List<Injectable>) = ServiceLocator.loadModules(modules)

    @JvmStatic
    fun <T : Any> resolve(type: KClass<T>): T? = ServiceLocator.resolve(type)

    @JvmStatic
    fun <T : Any> get(type: KClass<T>): T? = ServiceLocator.resolve(type)

    @JvmStatic
    fun <T : Any> lookup(type: KClass<T>): T? = ServiceLocator.resolve(type)

    @JvmStatic
    fun <T : Any> findService(type: KClass<T>): T? = ServiceLocator.resolve(type)

    @JvmStatic
    fun <T : Any> getOrNull(type: KClass<T>): T? = ServiceLocator.resolve(type)
}

package io.unico.sdk.capture

import kotlin.reflect.KClass

object DependencyRegistry {
    // Lazily created instances, keyed by the type they are registered for
    private val registry = mutableMapOf<KClass<*>, Lazy<Any>>()

    @JvmStatic
    fun <T : Any> register(key: KClass<T>, instance: () -> T) {
        registry[key] = lazy { instance.invoke() }
    }

    @JvmStatic
    fun <T : Any> get(storeInfo: KClass<T>): T? {
        val instance = registry[storeInfo]
        return instance?.value as? T?
    }

    @JvmStatic
    fun runAll(list: List<DependencyModule>){
        list.forEach{
            it.load()
        }
    }
}

package io.unico.sdk.capture

import kotlin.reflect.KClass

/**
 * The capture SDK's dependency store: each type (optionally with a name) maps to a provider whose
 * instance is created on first use and kept. Modules fill it when the SDK starts ([Injector.start]).
 */
object ServiceLocator {
    private val registry = mutableMapOf<Pair<KClass<*>, String?>, Lazy<Any?>>()

    @JvmStatic
    fun register(type: KClass<*>, provider: () -> Any?) {
        registry[type to null] = lazy(provider)
    }

    @JvmStatic
    fun registerNamed(name: String?, type: KClass<*>, provider: () -> Any?) {
        registry[type to name] = lazy(provider)
    }

    @JvmStatic
    fun registerSingleton(type: KClass<*>, provider: () -> Any?) = register(type, provider)

    @JvmStatic
    fun registerRaw(type: KClass<*>, provider: () -> Any?) = register(type, provider)

    @JvmStatic
    fun single(type: KClass<*>, provider: () -> Any?) = register(type, provider)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @JvmOverloads
    fun <T : Any> resolve(type: KClass<T>, name: String? = null): T? = registry[type to name]?.value as T?

    @JvmStatic
    fun <T : Any> get(type: KClass<T>): T? = resolve(type)

    @JvmStatic
    fun <T : Any> find(type: KClass<T>): T? = resolve(type)

    @JvmStatic
    fun <T : Any> findInstance(type: KClass<T>): T? = resolve(type)

    @JvmStatic
    fun <T : Any> findService(type: KClass<T>): T? = resolve(type)

    @JvmStatic
    fun <T : Any> getOrNull(type: KClass<T>): T? = resolve(type)

    @JvmStatic
    @JvmOverloads
    fun <T : Any> lookup(type: KClass<T>, name: String? = null): T? = resolve(type, name)

    @JvmStatic
    fun loadModules(modules: List<Injectable>) = modules.forEach { it.inject() }

    @JvmStatic
    fun loadModule(modules: List<Injectable>) = loadModules(modules)

    /** The dispatch form of [loadModules] that obfuscated callers use: the modules come in [args]. */
    @JvmStatic
    fun loadModules(args: Array<Any>, selector: Int, check: Int, hash: Int) =
        loadModules(args.map { it as Injectable })

    /** Registers a provider whose instance is made anew on each resolve. */
    @JvmStatic
    fun factory(type: KClass<*>, provider: () -> Any?) {
        registry[type to null] = object : Lazy<Any?> {
            override val value: Any? get() = provider()
            override fun isInitialized() = false
        }
    }
}

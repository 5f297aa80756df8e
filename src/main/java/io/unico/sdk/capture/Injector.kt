package io.unico.sdk.capture

import kotlin.reflect.KClass

/**
 * Starts the capture SDK's dependency store ([ServiceLocator]) and installs modules into it. [start]
 * loads the SDK's own modules; the host's loader installs the rest with [installModules].
 */
object Injector {
    private var started = false

    @JvmStatic
    fun start(logHandler: Any?) {
        if (started) return
        started = true
        installModules(
            listOf(
                UnicoCheckCamera(),
                UnicoCheckCameraImpl.module(),
                ContextHolderModule(),
                EventBroadcasterModule,
                ServiceModule.servicesInitializer(),
                ProviderRegistrar(),
                SilhouetteSessionModule(),
                CaptureControllerModule.module(),
                CaptureModule,
            )
        )
    }

    @JvmStatic
    fun installModules(modules: List<Injectable>) = ServiceLocator.loadModules(modules)

    @JvmStatic
    fun register(type: KClass<*>, provider: () -> Any?) = ServiceLocator.register(type, provider)

    @JvmStatic
    fun registerSingleton(type: KClass<*>, provider: () -> Any?) = ServiceLocator.register(type, provider)

    @JvmStatic
    fun <T : Any> resolve(type: KClass<T>): T? = ServiceLocator.resolve(type)

    @JvmStatic
    fun <T : Any> get(type: KClass<T>): T? = ServiceLocator.resolve(type)
}

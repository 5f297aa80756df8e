package io.unico.sdk.capture

/** Loads a list of capture modules into the [ServiceLocator] store. */
object ModuleLoader {
    @JvmStatic
    fun load(modules: List<Injectable>) = ServiceLocator.loadModules(modules)
}

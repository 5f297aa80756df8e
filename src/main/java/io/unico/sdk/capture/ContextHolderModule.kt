/*
 * Registers ContextSupplier as the factory that ServiceLocator uses to build ContextHolder.
 */
package io.unico.sdk.capture

class ContextHolderModule : InjectionModule {
    override fun inject() {
        ServiceLocator.register(ContextHolder::class, ContextSupplier)
    }
}

/*
 * Binds each internal contract type to the provider object that builds it, so ServiceLocator can
 * create instances on demand.
 */
package io.unico.sdk.capture

/**
 * Registers internal SDK type providers with the ServiceLocator.
 */
internal class ProviderRegistrar : Injectable {
    override fun inject() {
        // The four providers registered after SaveEnabled all resolve SaveEnabled when invoked,
        // and they throw NotImplementedError if it is absent.
        ServiceLocator.register(SaveEnabled::class, SaveEnabledProvider)
        ServiceLocator.register(PressedDispatcher::class, PressedDispatchProvider)
        ServiceLocator.register(SaveFromParent::class, SaveFromParentProvider)
        ServiceLocator.register(FilterTouchesSetter::class, FilterTouchesProvider)
        ServiceLocator.register(FilterTouchesGetter::class, ObscuredFilterProvider)
        ServiceLocator.register(PressedSetter::class, PressedProvider)
    }
}

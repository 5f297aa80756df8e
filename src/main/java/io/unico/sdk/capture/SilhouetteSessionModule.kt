/*
 * Registers the shared SelfieSessionProvider factory under SilhouetteSessionProvider in
 * ServiceLocator.
 */
package io.unico.sdk.capture

internal class SilhouetteSessionModule : InjectionModule {

    override fun inject() {
        ServiceLocator.register(SilhouetteSessionProvider::class, SelfieSessionProvider.INSTANCE)
    }

}

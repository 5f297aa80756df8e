/*
 * Exposes a DependencyModule whose setup loads CoreModule and then registers suppliers for the
 * capture platform, controller and flow in ServiceLocator.
 */
package io.unico.sdk.capture

import android.content.Context

object CaptureModuleFactory {
    /**
     * Only wraps registerDependencies in a lambda, so nothing is registered until that lambda
     * runs.
     */
    @JvmStatic
    fun create(context: Context): DependencyModule = DependencyModule { registerDependencies(context) }

    // Loads the core module and registers the capture dependencies in the service locator.
    @JvmStatic
    private fun registerDependencies(context: Context) {
        ServiceLocator.loadModules(
            arrayOf<Any>(CoreModule()),
            -309619122,
            309619122,
            System.currentTimeMillis().toInt()
        )

        ServiceLocator.factory(CaptureContract.Platform::class, ManagerSupplier(context))

        ServiceLocator.single(CaptureContract.Controller::class, SessionSupplier.INSTANCE)

        ServiceLocator.single(CaptureFlow::class, FinishingSupplier.INSTANCE)
    }
}

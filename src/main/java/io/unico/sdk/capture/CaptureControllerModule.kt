package io.unico.sdk.capture

object CaptureControllerModule {

    // Registers the factory that builds the capture controller
    @JvmStatic
    fun module(): DependencyModule = DependencyModule {
        ServiceLocator.register(CaptureController::class, CaptureControllerFactory.INSTANCE)
    }
}

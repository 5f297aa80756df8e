/*
 * Wraps the capture registrations in a module definition whose block registers factories for the
 * event handler and validator, and a singleton controller that ControllerFactory builds.
 */
package io.unico.sdk.capture

object CaptureHandlerModule {

    // Registers the capture dependencies with the service locator.
    private fun registerDependencies() {
        ServiceLocator.register(CaptureEventHandler::class) { CaptureEventHandlerImpl() }
        ServiceLocator.register(CaptureValidator::class) { CaptureValidatorImpl() }
        ServiceLocator.registerSingleton(CaptureController::class, ControllerFactory)
    }

    @JvmStatic
    fun module(): ModuleDefinition = ModuleDefinition { registerDependencies() }
}

package io.unico.sdk.capture

/** The controller's access to its use case (built by [CaptureControllerFactory]). */
class CaptureInteractor(private val useCase: CaptureUseCase)

package io.unico.sdk.capture

/** The use case over the capture's repository and result mapper (built by [CaptureControllerFactory]). */
class CaptureUseCaseImpl(
    private val repository: CaptureRepository,
    private val mapper: CaptureMapper
) : CaptureUseCase

package io.unico.sdk.capture

/** The capture's use of its data: the repository, the result mapper and the step tracker (built by FinishingSupplier). */
class DefaultCaptureInteractor(
    private val repository: DefaultCaptureRepository,
    private val mapper: CaptureMapper,
    private val tracker: CaptureTracker
)

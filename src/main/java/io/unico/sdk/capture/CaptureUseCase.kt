package io.unico.sdk.capture

/** The capture's use case, registered by [CaptureSessionModule]; [CaptureUseCaseImpl] is the one built. */
interface CaptureUseCase

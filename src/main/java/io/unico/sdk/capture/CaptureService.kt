package io.unico.sdk.capture

/** The capture service that the providers resolve from the [ServiceLocator] store. */
interface CaptureService

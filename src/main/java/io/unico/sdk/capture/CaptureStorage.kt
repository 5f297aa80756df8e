package io.unico.sdk.capture

/** The capture's storage, resolved from [ServiceLocator] by [CaptureControllerFactory] (no member is called). */
interface CaptureStorage

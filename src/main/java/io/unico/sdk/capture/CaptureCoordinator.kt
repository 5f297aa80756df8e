package io.unico.sdk.capture

/** Steers the capture screens; resolved from [ServiceLocator] for the controller ([CaptureControllerFactory]). */
interface CaptureCoordinator

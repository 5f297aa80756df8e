package io.unico.sdk.capture

/** Maps the capture's results; built by CaptureControllerFactory and FinishingSupplier. */
class CaptureMapper

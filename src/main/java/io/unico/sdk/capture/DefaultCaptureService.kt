package io.unico.sdk.capture

/** The default [CaptureService], built on the dependency that its provider resolved. */
class DefaultCaptureService(val dependency: Any) : CaptureService

package io.unico.sdk.capture

/** The camera check service that the capture SDK registers. */
class CheckCameraService

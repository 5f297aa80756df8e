package io.unico.sdk.capture

/** A step of the capture that holds a resource until released ([CaptureTracker]); the camera screen is one. */
enum class CaptureStep { camera }

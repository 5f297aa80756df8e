package io.unico.sdk.capture

/** A text shown on the camera screen. */
open class CameraText(open val text: String)

package io.unico.sdk.capture

/** The capture environment that a [ThemeHolder] carries with its payload. */
interface CaptureEnvironment

package io.unico.sdk.capture

/** A value that [NamedCaptureValue] carries under a name. */
interface CaptureValue

package io.unico.sdk.capture

/** The orientation of a captured record (see CaptureRecord). */
interface CaptureOrientation

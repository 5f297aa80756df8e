package io.unico.sdk.capture

/** The texts that the face-scan screens show, keyed by the engine's string ids. */
class CaptureTexts(val strings: Map<Int, String>)

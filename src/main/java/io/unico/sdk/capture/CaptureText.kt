package io.unico.sdk.capture

/** A capture text that a [TextSource] fetches. */
class CaptureText

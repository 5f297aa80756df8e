package io.unico.sdk.capture

/** Reads what a capture screen returned as a [CaptureResult] ([LivenessResultReader]). */
interface CaptureResultSource {
    fun readResult(): CaptureResult<EncodedMedia>
}

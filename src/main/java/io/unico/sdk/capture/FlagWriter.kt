package io.unico.sdk.capture

/** Writes the capture flag (see CaptureController and FlagWriterProvider). */
fun interface FlagWriter {
    fun write(value: Boolean)
}

package io.unico.sdk.capture

/** Reads the capture flag (see CaptureController and FlagReaderProvider). */
fun interface FlagReader {
    fun read(): Boolean
}

package io.unico.internal

import io.unico.liveness.sdk.logging.OzLogger

/** Where the engine reports an error: the liveness SDK's journal. */
internal object ErrorLogger {
    fun logError(tag: String, message: String) = OzLogger.logError("$tag$message")
}

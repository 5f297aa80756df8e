package io.unico.internal

import io.unico.liveness.sdk.logging.OzLogger

/** Debug lines of the capture pieces, written to the liveness SDK's log. */
internal object SdkLog {
    fun debug(tag: String, message: String) = OzLogger.log(tag, message)
}

package io.unico.sdk.capture

/** Hands captured files on (see FilesBroadcaster). */
interface FilesHandler {
    operator fun invoke(flow: Any?): Any?
}

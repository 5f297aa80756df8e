package io.unico.sdk.capture

/** Publishes a list of files (see FileListBroadcaster). */
interface FileListPublisher<P, R> {
    fun publishFiles(parameter: P): R
}

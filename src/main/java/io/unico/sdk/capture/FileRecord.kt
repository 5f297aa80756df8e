package io.unico.sdk.capture

/** A file record, as FileListBroadcaster sends it to the listeners. */
interface FileRecord

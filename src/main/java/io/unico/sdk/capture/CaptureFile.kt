package io.unico.sdk.capture

/** A file of a capture, as FilesBroadcaster sends it to the listeners. */
interface CaptureFile

package io.unico.sdk.capture

/** The drawable state of a face frame view. */
interface FrameState

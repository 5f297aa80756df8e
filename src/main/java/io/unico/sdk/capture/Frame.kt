package io.unico.sdk.capture

/** A camera frame that a FrameHandler handles. */
interface Frame

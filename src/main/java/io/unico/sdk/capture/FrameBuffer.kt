package io.unico.sdk.capture

/** A camera frame that a FrameAnalyzer processes. */
interface FrameBuffer

package io.unico.sdk.capture

// The events that CaptureNotifier hands to its CaptureEventHandler.

/** A JPEG file was written. */
interface JpgFileEvent

/** The path of an MP4 recording. */
interface Mp4Path

/** The options of an MP4 recording. */
interface Mp4Options

/** A recording was cancelled. */
interface CancelEvent

/** The camera surface was created. */
interface SurfaceEvent

/** A validation code. */
interface ValidationCode

/** Coordinates of a detected face. */
interface CoordsEvent

/** A camera frame. */
interface FrameEvent

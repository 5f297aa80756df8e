package io.unico.internal

import io.unico.liveness.sdk.customization.ABFlags
import io.unico.liveness.sdk.logging.JournalEntry

/** A width and height in pixels, as the camera and display settings carry it. */
typealias Resolution = ABFlags.Resolution

/** A width and height in camera units (view angles, sensor size), as the journal's camera info carries it. */
typealias CameraDimension = JournalEntry.Context.CameraInfo.DimensionF

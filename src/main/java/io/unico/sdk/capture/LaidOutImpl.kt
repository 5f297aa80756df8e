package io.unico.sdk.capture

import android.content.Context

/** The [LaidOut] state built on the context and the [BioDevice] ([LaidOutProvider]). */
class LaidOutImpl(val context: Context, val bioDevice: BioDevice) : LaidOut

package io.unico.sdk.capture

import android.content.Context

/** Holds the application context that the capture services resolve. */
class ContextHolder(val context: Context)

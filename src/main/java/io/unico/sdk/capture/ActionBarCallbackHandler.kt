package io.unico.sdk.capture

import android.content.Context

/** The [Handler] for SDK 23 and later. */
class ActionBarCallbackHandler(val context: Context) : Handler

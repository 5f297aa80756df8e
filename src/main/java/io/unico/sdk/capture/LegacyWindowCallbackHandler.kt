package io.unico.sdk.capture

import android.content.Context

/** The [Handler] before SDK 23. */
class LegacyWindowCallbackHandler(val context: Context) : Handler

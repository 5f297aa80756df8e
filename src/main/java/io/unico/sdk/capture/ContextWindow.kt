package io.unico.sdk.capture

import android.content.Context

/** Built on the host context ([WindowProvider]). */
class ContextWindow(val context: Context)

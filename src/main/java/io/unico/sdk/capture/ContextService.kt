package io.unico.sdk.capture

import android.content.Context

/** Built on the host context ([IsFocusableFactory]). */
class ContextService(val context: Context)

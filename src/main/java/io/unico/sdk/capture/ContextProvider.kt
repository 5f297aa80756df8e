/*
 * Wraps one Context so callers get that same instance back on each invoke.
 */
package io.unico.sdk.capture

import android.content.Context

internal class ContextProvider(private val context: Context) : () -> Context {
    override fun invoke(): Context {
        return context
    }
}

/*
 * Wraps a coroutine Job as a Cancelable that cancels that Job.
 */
package io.unico.liveness.sdk.network

import io.unico.liveness.sdk.core.Cancelable
import kotlinx.coroutines.Job

fun Job.toOzCancelable() = object : Cancelable {
    override fun cancel() {
        this@toOzCancelable.cancel()
    }
}

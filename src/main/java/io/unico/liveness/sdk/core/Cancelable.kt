package io.unico.liveness.sdk.core

/**
 * A running SDK operation that can be stopped.
 */
fun interface Cancelable {
    fun cancel()
}

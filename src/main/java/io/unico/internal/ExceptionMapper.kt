/*
 * Wraps any Throwable in a new OzException built from its message and the throwable itself.
 */
package io.unico.internal

import io.unico.liveness.sdk.exceptions.OzException

internal object ExceptionMapper : (Throwable) -> OzException {

    override fun invoke(error: Throwable): OzException {

        return error.mapException()
    }

    private fun Throwable.mapException(): OzException = OzException(message, this)
}

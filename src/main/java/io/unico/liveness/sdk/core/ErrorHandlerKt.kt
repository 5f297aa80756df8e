/*
 * Runs the block, passes any Exception to onError and returns null instead.
 */
@file:JvmName("ErrorHandlerKt")

package io.unico.liveness.sdk.core

inline fun <T: Any> ErrorHandler.runWithErrorHandler(block: () -> T): T? {
    return try {
        block()
    } catch(e: Exception) {
        onError(e)
        null
    }
}

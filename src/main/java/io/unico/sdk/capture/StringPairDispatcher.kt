/*
 * Passes each string pair, unchanged and in order, to its handler.
 */
package io.unico.sdk.capture

class StringPairDispatcher(private val handler: StringPairHandler) {
    fun dispatch(first: String, second: String) {
        handler.handle(first, second)
    }
}

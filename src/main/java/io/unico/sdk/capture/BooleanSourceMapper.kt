/*
 * Adapts a BooleanSource to ValueMapper, answering any input with the source's current value.
 */
package io.unico.sdk.capture

class BooleanSourceMapper(private val source: BooleanSource) : ValueMapper {

    override fun map(input: Any?): Any {
        // The cast to Void? lets only null through; any other input throws ClassCastException.
        return isVisibleForUser(input as Void?)
    }

    private fun isVisibleForUser(ignored: Void?): Boolean {
        return source.currentValue()
    }
}

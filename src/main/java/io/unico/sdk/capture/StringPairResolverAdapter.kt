/*
 * Implements StringPairResolver by passing both arguments unchanged to the wrapped lookup and
 * returning its result.
 */
package io.unico.sdk.capture

class StringPairResolverAdapter(
    private val delegate: StringPairLookup
) : StringPairResolver {
    override fun resolve(appId: String, value: String): String =
        delegate.lookup(appId, value)
}

/*
 * SourceValueProvider answers each ValueProvider request by returning whatever the wrapped
 * ValueSource reads.
 */
package io.unico.sdk.capture

class SourceValueProvider(
    private val source: ValueSource
) : ValueProvider {
    override fun provideValue(): String {
        return source.readValue()
    }

}

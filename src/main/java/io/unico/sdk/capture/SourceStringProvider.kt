/*
 * Exposes a StringSource as a StringProvider by delegating to loadString.
 */
package io.unico.sdk.capture

class SourceStringProvider(
    private val source: StringSource
) : StringProvider {

    override suspend fun provideString(): String =
        source.loadString()
}

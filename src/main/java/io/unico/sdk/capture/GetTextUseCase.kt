/*
 * A suspending call that returns whatever text the injected TextProvider fetches.
 */
package io.unico.sdk.capture

internal class GetTextUseCase(
        private val textSource: TextProvider,
) {

    suspend fun execute(): String {
        return textSource.fetchText()
    }
}

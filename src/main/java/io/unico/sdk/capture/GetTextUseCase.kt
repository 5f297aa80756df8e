package io.unico.sdk.capture

internal class GetTextUseCase(
        private val textSource: TextSource,
) {

    suspend fun execute(): String {
        return textSource.getText()
    }
}

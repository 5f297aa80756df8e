/*
 * Adapts a DocumentDataSource to DataProvider, so invoking it returns getDocumentData's result.
 */
package io.unico.sdk.capture

internal class BottomDocumentWrapper(
    private val popupError: DocumentDataSource,
) : DataProvider {
    override operator fun invoke() = popupError.getDocumentData()
}

/*
 * Resolves text by passing the key straight to TextSource.lookup and returning its result.
 */
package io.unico.sdk.capture

class TextResolver(
    private val changed: TextSource
) {
    fun resolve(s: String): String =
        changed.lookup(s)
}

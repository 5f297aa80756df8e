/*
 * Keeps a TextSource privately, and no member of the class reads it.
 */
package io.unico.sdk.capture

internal class TextSourceWrapper(
        private val textSource: TextSource,
)

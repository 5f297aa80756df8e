/*
 * Holds a TextSource in a private field and declares nothing else.
 */
package io.unico.sdk.capture

internal class TextSourceHolder(
        private val textSource: TextSource,
)

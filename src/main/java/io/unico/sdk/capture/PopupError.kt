/*
 * Contract for reading and writing a list of encoded image strings as a whole.
 */
package io.unico.sdk.capture

interface PopupError {

    fun loadImagesEncoded(): List<String>

    fun saveImagesEncoded(imagesEncoded: List<String>)
}

/*
 * Maps a TextResponse to a TextModel, replacing a null text with an empty string.
 */
package io.unico.sdk.capture

fun TextResponse.toModel() =
    TextModel(text() ?: "")

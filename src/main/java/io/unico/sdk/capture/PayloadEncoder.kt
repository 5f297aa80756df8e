package io.unico.sdk.capture

/** Encodes a payload's text for a header or field: its UTF-8 bytes in Base64. */
object PayloadEncoder {
    @JvmStatic
    fun encode(text: String): String = encodeBase64(text)
}

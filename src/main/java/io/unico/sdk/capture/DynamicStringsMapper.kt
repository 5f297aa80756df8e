package io.unico.sdk.capture

/** Turns the capture texts into the face-scan engine's dynamic strings. */
object DynamicStringsMapper {
    @JvmStatic
    fun toDynamicStrings(texts: CaptureTexts): Map<Int, String> = texts.strings
}

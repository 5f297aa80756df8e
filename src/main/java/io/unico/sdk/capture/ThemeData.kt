package io.unico.sdk.capture

/** The theme part of a CapturePayload, written out as a map. */
interface ThemeData {
    fun toMap(): Map<String, Any?>
}

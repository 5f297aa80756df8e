package io.unico.sdk.capture

/** The lookup part of a CapturePayload, written out as a map. */
interface LookupData {
    fun toMap(): Map<String, Any?>
}

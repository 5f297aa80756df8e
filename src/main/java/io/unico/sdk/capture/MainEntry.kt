package io.unico.sdk.capture

/** The main entry of an EntryGroup, written out as a map. */
interface MainEntry {
    fun toMap(): Map<String, Any?>
}

package io.unico.sdk.capture

/** An entry of an EntryGroup list, written out as a map. */
interface ListEntry {
    fun toMap(): Map<String, Any?>
}

package io.unico.sdk.capture

/** Gives the key and value that [EntryMapper] builds a [KeyValueEntry] from. */
fun interface EntryPairConverter {
    fun toPair(entry: EntrySource?): Pair<String, Any>
}

/** What an [EntryPairConverter] reads an entry from (no member is called). */
interface EntrySource

/*
 * Turns an optional EntrySource into a KeyValueEntry by destructuring the two parts the converter
 * returns.
 */
package io.unico.sdk.capture

class EntryMapper(private val mapper: EntryPairConverter) {
    fun map(entry: EntrySource?): KeyValueEntry {
        val (key, value) = mapper.toPair(entry)
        return KeyValueEntry(key, value)
    }
}

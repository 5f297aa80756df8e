package io.unico.sdk.capture

/** Sends kept entries; tells whether they went. */
interface EntriesSender {
    fun sendEntries(entries: List<entityManager>): Boolean?
}

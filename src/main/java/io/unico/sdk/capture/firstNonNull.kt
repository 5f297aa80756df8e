package io.unico.sdk.capture

/** The store that keeps the entries not sent yet, as a list under a key (PendingEntriesSender). */
interface firstNonNull {
    fun readList(key: String): List<Any>?

    fun remove(key: String)
}

package io.unico.sdk.capture

/** A list of [StoredItem]s kept across sessions (GsonItemStorage). */
interface ItemStorage {
    fun remove(key: String)

    fun load(): MutableList<StoredItem>

    fun add(item: StoredItem)
}

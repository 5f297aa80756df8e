package io.unico.sdk.capture

/** An item that GsonItemStorage keeps, found again by its key. */
class StoredItem(private val key: String) {
    fun key(): String = key
}

package io.unico.sdk.capture

/** A key-value store whose keys hold lists of values. */
interface StorageBackend {
    fun save(entry: StorageEntry): Boolean

    fun read(key: String): List<Any>?

    fun clear(key: String)
}

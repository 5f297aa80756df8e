package io.unico.sdk.capture

/** One value to store under a key. */
data class StorageEntry(val key: String, val value: Any)

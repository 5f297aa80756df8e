package io.unico.sdk.capture

/** Reads the int stored under a key, or null. */
interface IntValueStore {
    fun readInt(key: String): Int?
}

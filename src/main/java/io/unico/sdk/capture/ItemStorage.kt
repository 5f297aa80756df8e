package io.unico.sdk.capture

interface ItemStorage {
    fun remove(key: String)
}

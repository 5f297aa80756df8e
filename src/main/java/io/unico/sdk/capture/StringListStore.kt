package io.unico.sdk.capture

interface StringListStore {
    fun setItems(list: List<String>)
    fun getItems(): List<String>
}

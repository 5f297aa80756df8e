package io.unico.sdk.capture

interface StringListHolder {
    fun setItems(list: List<String>)
    fun getItems(): List<String>
}

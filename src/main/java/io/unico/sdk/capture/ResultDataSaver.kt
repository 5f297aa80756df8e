package io.unico.sdk.capture

interface ResultDataSaver {
    fun saveResultData(value: Any?): Any?
}

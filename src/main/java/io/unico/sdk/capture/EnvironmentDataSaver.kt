package io.unico.sdk.capture

interface EnvironmentDataSaver {
    fun saveEnvironmentData(value: Any?): Any?
}

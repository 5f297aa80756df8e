package io.unico.sdk.capture

interface CaptureDataSaver {
    fun saveCaptureData(value: Any?): Any?
}

package io.unico.sdk.capture

/** Keeps values under keys for the capture session ([UnicoCheckException] holds them). */
interface getSharedPreferences {
    fun <T> onUserClosedCameraManually(key: String, value: T?)

    fun <T> onErrorAcessoBio(key: String): T?
}

package io.unico.sdk.capture

/** One capture result: its key ([setEnvironment]) and its value. */
interface setTheme {
    fun onUserClosedCameraManually(): setEnvironment
    fun AcessoBioListener(): Any
}

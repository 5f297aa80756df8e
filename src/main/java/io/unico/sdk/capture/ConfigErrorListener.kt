package io.unico.sdk.capture

/** Hears why [ConfigLoader] could not read a config file. */
fun interface ConfigErrorListener {
    fun onError(error: CaptureActionListenerPlugin)
}

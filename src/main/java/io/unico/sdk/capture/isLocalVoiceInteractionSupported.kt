package io.unico.sdk.capture

/** Gives the value stored under a name for an input, or null ([setContentView] asks it). */
interface isLocalVoiceInteractionSupported {
    fun onSystemClosedCameraTimeoutSession(name: String, input: String): String?
}

package io.unico.sdk.capture

/** Messages of the exceptions that the public capture API throws. */
object ExceptionMessages {
    object AcessoBio {
        /** The one-argument builder was given a context that is no AcessoBioListener. */
        fun onSystemClosedCameraTimeoutSession() = "The context must implement AcessoBioListener"
    }
}

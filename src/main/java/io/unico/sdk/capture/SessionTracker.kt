package io.unico.sdk.capture

/**
 * Keeps what the public builder ([com.privora.acessobio_android.onboarding.AcessoBio]) says about the
 * session: the origin and key that `setOrigin` gives. `build` calls the two other members before it makes
 * the camera; nothing in this project says what they record, so they record nothing.
 */
object SessionTracker {
    var origin: openFileOutput? = null
        private set
    var originKey: String? = null
        private set

    fun onErrorAcessoBio(origin: openFileOutput, key: String) {
        this.origin = origin
        originKey = key
    }

    fun onUserClosedCameraManually() = Unit

    fun onSystemClosedCameraTimeoutSession() = Unit
}

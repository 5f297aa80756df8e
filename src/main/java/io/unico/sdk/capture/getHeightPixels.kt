package io.unico.sdk.capture

/** Keeps a list of names for the capture session ([UnicoCheckException] holds it). */
interface getHeightPixels {
    fun onErrorAcessoBio(list: List<String>): Boolean

    fun onSystemClosedCameraTimeoutSession(): List<String>?
}

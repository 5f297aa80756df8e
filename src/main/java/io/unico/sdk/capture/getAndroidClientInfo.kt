package io.unico.sdk.capture

/** What [getClientInfo] hands the value of each matching entry to, then has it print its state. */
interface getAndroidClientInfo {
    fun onSystemClosedCameraTimeoutSession(value: Any?)

    fun printStackTrace()
}

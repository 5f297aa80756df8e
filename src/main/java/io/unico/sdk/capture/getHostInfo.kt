package io.unico.sdk.capture

/** The session's device values, which [AcessoBio] hands to the capture screen as intent extras. */
interface getHostInfo {
    fun firstDeviceValue(): String?
    fun secondDeviceValue(): String?
    fun thirdDeviceValue(): String?
}

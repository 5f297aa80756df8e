package io.unico.sdk.capture

/** A step that turns an [AcessoBioConfigDataSource] into a [setLocale] (startdefault implements it). */
interface getColorBoxMessage {
    fun onUserClosedCameraManually(source: AcessoBioConfigDataSource): setLocale
}

/*
 * Forwards the data source to the delegate, returning its result unchanged.
 */
package io.unico.sdk.capture

class startdefault(private val unico: insertLogoUnico) : getColorBoxMessage {
    override fun onUserClosedCameraManually(source: AcessoBioConfigDataSource): setLocale = unico.onErrorAcessoBio(source)
}

package io.unico.sdk.capture

/** What startdefault hands its [AcessoBioConfigDataSource] on to. */
interface insertLogoUnico {
    fun onErrorAcessoBio(source: AcessoBioConfigDataSource): setLocale
}

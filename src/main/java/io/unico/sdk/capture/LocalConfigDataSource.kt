package io.unico.sdk.capture

/** Keeps the last SDK config fetched (ConfigRepositoryImpl); null before one is saved. */
interface LocalConfigDataSource {
    fun getConfig(): SdkConfig?

    fun saveConfig(config: SdkConfig)
}

package io.unico.sdk.capture

/** Fetches the SDK config for a key from the server (ConfigRepositoryImpl). */
interface RemoteConfigDataSource {
    suspend fun fetchConfig(key: String): Outcome<SdkConfig>
}

package io.unico.sdk.capture

/** Hands out the SDK config for a key (ConfigRepositoryImpl: from the local cache while it is valid, else remote). */
interface ConfigRepository {
    suspend fun getConfig(key: String): Outcome<SdkConfig>?
}

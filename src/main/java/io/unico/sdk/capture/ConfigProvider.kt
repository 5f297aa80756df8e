package io.unico.sdk.capture

/** A configuration provider that a provider of the dependency store looks up or builds: reads a flag by its key. */
interface ConfigProvider {
    fun read(key: String, defaultValue: Boolean): Boolean
}

package io.unico.sdk.capture

/** The named values of the session (host key, bundle identifier) that the SDK's start records. */
interface SessionProperties {
    fun put(name: String, value: String)
}

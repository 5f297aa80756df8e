package io.unico.sdk.capture

/** Tells which API environment the session talks to. */
fun interface EnvironmentProvider {
    fun getEnvironment(): SdkEnvironment
}

package io.unico.sdk.capture

interface StringPairResolver {
    fun resolve(appId: String, value: String): String
}

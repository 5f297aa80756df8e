package io.unico.sdk.capture

interface StringPairLookup {
    fun lookup(appId: String, value: String): String
}

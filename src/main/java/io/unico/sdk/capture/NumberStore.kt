package io.unico.sdk.capture

interface NumberStore {
    fun readNumber(): Double?
}

package io.unico.sdk.capture

interface ResultInputSource {
    fun getInput(): Any?
}

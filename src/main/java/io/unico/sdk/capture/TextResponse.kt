package io.unico.sdk.capture

interface TextResponse {
    fun text(): String?
}

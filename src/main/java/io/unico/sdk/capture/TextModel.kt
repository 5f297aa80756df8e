package io.unico.sdk.capture

data class TextModel(val text: String)

package io.unico.sdk.capture

data class TranslationRequest(val name: String, val mode: TranslationMode)

package io.unico.sdk.capture

enum class TranslationMode { DEFAULT }

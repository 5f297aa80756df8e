package io.unico.sdk.capture

interface ThemeLoader {
    suspend operator fun invoke(): ThemeAttributes
}

package io.unico.sdk.capture

interface ThemeRepository {
    suspend fun loadTheme(): ThemeAttributes
}

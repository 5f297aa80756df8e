/*
 * Adapts ThemeRepository to ThemeLoader; invoking suspends and returns loadTheme's result.
 */
package io.unico.sdk.capture

class NeutralSilhouette(private val theme: ThemeRepository) : ThemeLoader {
    override suspend operator fun invoke() = theme.loadTheme()
}

package io.unico.sdk.capture

/** The theme that a theme loader gives ([IAcessoBioTheme], [NeutralSilhouette]). */
class ThemeAttributes

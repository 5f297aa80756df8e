package io.unico.sdk.capture

/** The result that [getColorBoxMessage] and [insertLogoUnico] give for a config source. */
interface setLocale

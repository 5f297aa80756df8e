package io.unico.sdk.capture

/** The locale that a ConfigMapper derives from a config data source. */
interface LocaleSetting

package io.unico.sdk.capture

/** A config as a ConfigSource gives it. */
interface RawConfig

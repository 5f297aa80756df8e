package io.unico.sdk.capture

/** The window callback handler that [PlatformFactory] picks for the device. */
interface Handler

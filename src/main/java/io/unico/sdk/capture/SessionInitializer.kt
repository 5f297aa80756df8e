package io.unico.sdk.capture

/** Starts a capture session. */
interface SessionInitializer

package io.unico.sdk.capture

/** Formats the capture core's messages. */
interface MessageFormatter

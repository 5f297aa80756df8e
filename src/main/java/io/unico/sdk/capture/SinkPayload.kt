package io.unico.sdk.capture

/** The structured value a [Sink] accepts beside a raw string. */
class SinkPayload

package io.unico.sdk.capture

/** The face-scan production key object of the SDK keys, read from JSON. */
class ProductionKey

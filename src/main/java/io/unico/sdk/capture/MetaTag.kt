package io.unico.sdk.capture

/** One meta tag of the liveness licence response, read from JSON. */
class MetaTag

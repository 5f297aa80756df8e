package io.unico.sdk.capture

/** An attribution tag that the background callbacks receive. */
interface AttributionTag

package io.unico.sdk.capture

/** A prepared check (camera) that the capture flow hands to its listener. */
interface UnicoCheck

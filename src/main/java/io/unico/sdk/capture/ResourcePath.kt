package io.unico.sdk.capture

/** A resource path that the background callbacks receive. */
interface ResourcePath

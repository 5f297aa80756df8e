package io.unico.sdk.capture

/** The state that a [StateProvider] gives. */
class CacheState

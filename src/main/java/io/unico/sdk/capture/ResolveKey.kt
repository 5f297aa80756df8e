package io.unico.sdk.capture

/** The key that a [StateResolver] resolves to a pair of strings. */
class ResolveKey

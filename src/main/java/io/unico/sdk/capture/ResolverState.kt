package io.unico.sdk.capture

/** The state that a [StateResolver] keeps. */
class ResolverState

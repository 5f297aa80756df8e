package io.unico.sdk.capture

/** Holds the registered [CaptureDependency] for the providers that hand it on. */
class CaptureDependencyHolder(private val dependency: CaptureDependency)

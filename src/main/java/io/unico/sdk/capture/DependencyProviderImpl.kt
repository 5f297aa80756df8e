package io.unico.sdk.capture

/** The [DependencyProvider] over the registered [Dependency]. */
class DependencyProviderImpl(private val dependency: Dependency) : DependencyProvider

package io.unico.sdk.capture

/** Provides a [Dependency] (see DependencyProviderFactory). */
interface DependencyProvider

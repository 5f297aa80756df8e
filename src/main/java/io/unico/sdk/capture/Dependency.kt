package io.unico.sdk.capture

/** A dependency that a module registers in the [ServiceLocator] (see DependencyProviderFactory). */
interface Dependency

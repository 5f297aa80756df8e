package io.unico.sdk.capture

/** Wraps the registry's [RegisteredDependency] ([ServiceLookup]). */
class DependencyWrapper(val dependency: RegisteredDependency)

package io.unico.sdk.capture

/** Holds the store's [ResolvedDependency] ([SessionDrawableProvider]). */
class DependencyHolder(val dependency: ResolvedDependency)

package io.unico.sdk.capture

/** The dependency [InstanceLookupLambda] wraps: the same as [RegisteredDependency]. */
typealias InjectedDependency = RegisteredDependency

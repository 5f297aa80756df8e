package io.unico.sdk.capture

/** The delegate that a [DelegatingDependency] hands on to. */
class DelegateDependency

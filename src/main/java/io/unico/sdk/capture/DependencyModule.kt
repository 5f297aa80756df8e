package io.unico.sdk.capture

/** A module that registers its providers with the [ServiceLocator] store when injected. */
fun interface DependencyModule : InjectionModule

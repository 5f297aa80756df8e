package io.unico.sdk.capture

/** Registers a group of services with the [ServiceLocator] store. */
fun interface ServiceInitializer : DependencyModule

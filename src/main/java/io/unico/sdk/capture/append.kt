package io.unico.sdk.capture

/** The module type that [ListView.setY] builds: a [DependencyModule]. */
typealias append = DependencyModule

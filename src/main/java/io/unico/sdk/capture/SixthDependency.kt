package io.unico.sdk.capture

/** The sixth dependency that DefaultStringProvider is built with. */
interface SixthDependency

package io.unico.sdk.capture

/** The fifth dependency that DefaultStringProvider is built with. */
interface FifthDependency

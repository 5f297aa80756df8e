package io.unico.sdk.capture

/** The twelfth dependency that DefaultStringProvider is built with. */
interface TwelfthDependency

package io.unico.sdk.capture

/** The fourth dependency that DefaultStringProvider is built with. */
interface FourthDependency

package io.unico.sdk.capture

/** The eighth dependency that DefaultStringProvider is built with. */
interface EighthDependency

package io.unico.sdk.capture

/** The first dependency that DefaultStringProvider is built with. */
interface FirstDependency

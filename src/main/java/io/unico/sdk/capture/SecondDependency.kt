package io.unico.sdk.capture

/** The second dependency that DefaultStringProvider is built with. */
interface SecondDependency

package io.unico.sdk.capture

/** The ninth dependency that DefaultStringProvider is built with. */
interface NinthDependency

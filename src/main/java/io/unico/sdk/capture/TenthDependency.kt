package io.unico.sdk.capture

/** The tenth dependency that DefaultStringProvider is built with. */
interface TenthDependency

package io.unico.sdk.capture

/** The seventh dependency that DefaultStringProvider is built with. */
interface SeventhDependency

package io.unico.sdk.capture

/** The eleventh dependency that DefaultStringProvider is built with. */
interface EleventhDependency

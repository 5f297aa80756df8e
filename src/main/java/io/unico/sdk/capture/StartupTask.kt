package io.unico.sdk.capture

/** A task that DefaultStringProvider starts when it is built (as a [Startable]). */
interface StartupTask

package io.unico.sdk.capture

/** What an [InsetsController] is built on. */
interface InsetsSource

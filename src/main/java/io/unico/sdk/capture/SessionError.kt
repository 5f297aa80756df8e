package io.unico.sdk.capture

/** The error that closed a session, as a CaptureErrorListener hears it. */
interface SessionError

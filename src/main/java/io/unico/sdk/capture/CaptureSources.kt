package io.unico.sdk.capture

/** The background source a CaptureScope works on. */
interface BackgroundSource

/** The database source a CaptureScope works on. */
interface DatabaseSource

package io.unico.sdk.capture

/** The preferences type of a CaptureOutputConfig. */
interface CapturePrefsType

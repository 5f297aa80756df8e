package io.unico.sdk.capture

/** Holds the host's context for the capture core; registered once by the loader's first module. */
class ContextStorage(val context: android.content.Context)

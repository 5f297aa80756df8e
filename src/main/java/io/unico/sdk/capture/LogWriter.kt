package io.unico.sdk.capture

/** The capture core's log writer, registered by the loader's first module. */
class LogWriter

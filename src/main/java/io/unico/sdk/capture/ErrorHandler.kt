package io.unico.sdk.capture

/** The capture core's error handler, registered by the loader's first module. */
class ErrorHandler

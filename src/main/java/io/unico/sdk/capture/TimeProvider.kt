package io.unico.sdk.capture

/** The capture core's clock, registered once by the loader's first module. */
class TimeProvider

package io.unico.sdk.capture

/** The capture core's event tracker, registered by the loader's first module. */
class EventTracker

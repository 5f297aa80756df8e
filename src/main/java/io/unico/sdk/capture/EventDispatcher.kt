package io.unico.sdk.capture

/** The capture core's event dispatcher that the loader hands to the core. */
class EventDispatcher

package io.unico.sdk.capture

/** The capture core's state holder that the loader hands to the core. */
class StateHolder

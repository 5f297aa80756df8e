package io.unico.sdk.capture

/** The capture session store that the loader hands to the core. */
interface SessionStore

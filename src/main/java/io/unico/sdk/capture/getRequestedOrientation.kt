package io.unico.sdk.capture

/** The orientation that [unregisterForContextMenu] is handed. */
class getRequestedOrientation

package io.unico.sdk.capture

/** A view-state holder that [WindowInsetsFactory] builds, enabled or not. */
class ViewPositionHandler(val enabled: Boolean)

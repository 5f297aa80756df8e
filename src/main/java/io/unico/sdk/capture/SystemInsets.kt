package io.unico.sdk.capture

/** A view-state holder that [WindowInsetsProvider] builds. */
class SystemInsets

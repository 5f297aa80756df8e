package io.unico.sdk.capture

/** A view-state holder that [WindowInsetsControllerProvider] builds. */
class InsetsAnimationStart

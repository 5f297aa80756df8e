package io.unico.sdk.capture

/** Built on an [InsetsAnimationStart] ([WindowInsetsControllerProvider]). */
class DefaultGestureExclusion(val animationStart: InsetsAnimationStart)

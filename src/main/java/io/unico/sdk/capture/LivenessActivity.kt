package io.unico.sdk.capture

/** The [isOverflowMenuShowing] that [ListView10] builds over four dependencies of the store. */
class LivenessActivity(
    private val scrollbar: isScrollbarFadingEnabled,
    private val instance: getLastCustomNonConfigurationInstance,
    private val layoutParams: getLayoutParams,
    private val tint: setForegroundTintBlendMode
) : isOverflowMenuShowing

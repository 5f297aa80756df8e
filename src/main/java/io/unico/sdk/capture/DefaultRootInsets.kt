package io.unico.sdk.capture

/** The default [InsetsSource]: gesture exclusion, insets animation callback, window fitter and non-configuration instance. */
class DefaultRootInsets(
    val gestureExclusion: DefaultGestureExclusion,
    val animationCallback: InsetsAnimationCallback,
    val windowsFitter: SystemWindowsFitter,
    val nonConfigurationInstance: NonConfigurationInstance,
) : InsetsSource

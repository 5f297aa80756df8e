/*
 * Builds a fresh InsetsController on each invoke, around a DefaultRootInsets assembled from four
 * newly created parts, one of them a DefaultGestureExclusion wrapping an InsetsAnimationStart.
 */
package io.unico.sdk.capture

internal object WindowInsetsControllerProvider : () -> InsetsController {
    override fun invoke() = createWindowInsetsController()

    fun createWindowInsetsController() = InsetsController(DefaultRootInsets(
        DefaultGestureExclusion(InsetsAnimationStart()),
        InsetsAnimationCallback(),
        SystemWindowsFitter(),
        NonConfigurationInstance()
    ))
}

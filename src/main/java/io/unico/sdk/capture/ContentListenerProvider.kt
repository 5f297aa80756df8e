/*
 * Resolves a ContentListener from ScreenRectangleRequester each time this provider is invoked as a
 * function.
 */
package io.unico.sdk.capture

internal object ContentListenerProvider : () -> ContentListener {
    override fun invoke(): ContentListener = findContentListener()

    /**
     * The unchecked cast throws ClassCastException if the resolved value is not a ContentListener.
     */
    fun findContentListener(): ContentListener = ScreenRectangleRequester.resolve(ScreenRectangleRequester).let { it as ContentListener }
}

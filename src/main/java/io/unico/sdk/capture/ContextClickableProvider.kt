/*
 * Function object that builds a new ContextClickHandler on every invoke and keeps no state.
 */
package io.unico.sdk.capture

internal object ContextClickableProvider : () -> ContextClickHandler {
    override fun invoke(): ContextClickHandler {
        return createContextClickable()
    }

    fun createContextClickable() = ContextClickHandler()
}

/*
 * Implements ItemCheck by forwarding check and status to the wrapped ItemChecker unchanged.
 */
package io.unico.sdk.capture

internal class DelegatingItemCheck(
    private val listener: ItemChecker
): ItemCheck {
    override fun check(
        name: CheckItem
    ): Boolean = listener.accepts(name)

    override fun status(): Boolean? =
        listener.currentStatus()
}

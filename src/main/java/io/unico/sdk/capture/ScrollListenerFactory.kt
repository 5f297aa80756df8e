/*
 * Supplies a new ScrollListener each time the object is invoked as a function, by delegating to
 * createListener.
 */
package io.unico.sdk.capture

internal object ScrollListenerFactory : () -> ScrollListener {

    override fun invoke(): ScrollListener {
        return createListener()
    }

    fun createListener(): ScrollListener {
        return ScrollListener()
    }
}

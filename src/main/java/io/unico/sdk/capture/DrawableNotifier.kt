/*
 * Forwards a drawable value to every registered listener under the DRAWABLE notification key,
 * returning true when a value was given and null when it was null.
 */
package io.unico.sdk.capture

class DrawableNotifier(
    private val listeners: ListenerRegistry
) : DrawableHandler {
    /**
     * A null value passes the nullable cast, but a non-null value of another type throws
     * ClassCastException.
     */
    override fun handleDrawable(value: Any?): Any? = notifyListeners(value as DrawableValue?)

    private fun notifyListeners(drawableValue: DrawableValue?): Boolean? = drawableValue?.let {
        listeners.listeners().forEach { preferences ->
            preferences.onNotify(NotificationType.DRAWABLE.key(), drawableValue)
        }
        true
    }
}

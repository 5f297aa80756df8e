/*
 * Sends a color value to each registered listener under the COLOR key, returning true for a
 * non-null value and null otherwise.
 */
package io.unico.sdk.capture

class ColorNotifier(
    private val listeners: ListenerRegistry
) : ColorHandler {
    /**
     * The cast to ColorValue? lets null through, while a non-null value of another type throws
     * ClassCastException.
     */
    override fun handleColor(value: Any?): Any? = notifyListeners(value as ColorValue?)

    private fun notifyListeners(colorValue: ColorValue?): Boolean? = colorValue?.let {
        listeners.listeners().forEach { preferences ->
            preferences.onNotify(NotificationType.COLOR.key(), colorValue)
        }
        true
    }
}

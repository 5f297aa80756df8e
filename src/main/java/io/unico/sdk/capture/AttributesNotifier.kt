/*
 * Forwards an attributes value to every registered listener under the ATTRIBUTES notification key,
 * returning true when a value was given and null when it was null.
 */
package io.unico.sdk.capture

class AttributesNotifier(
    private val listeners: ListenerRegistry
) : AttributesHandler {
    /**
     * A null value passes the nullable cast, but a non-null value of another type throws
     * ClassCastException.
     */
    override fun handleAttributes(value: Any?): Any? = notifyListeners(value as AttributesValue?)

    private fun notifyListeners(attributesValue: AttributesValue?): Boolean? = attributesValue?.let {
        listeners.listeners().forEach { preferences ->
            preferences.onNotify(NotificationType.ATTRIBUTES.key(), attributesValue)
        }
        true
    }
}

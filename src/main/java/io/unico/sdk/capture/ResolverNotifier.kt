/*
 * Forwards a resolver value to every registered listener under the RESOLVER notification key,
 * returning true when a value was given and null when it was null.
 */
package io.unico.sdk.capture

class ResolverNotifier(
    private val listeners: ListenerRegistry
) : ResolverHandler {
    /**
     * A null value passes the nullable cast, but a non-null value of another type throws
     * ClassCastException.
     */
    override fun handleResolver(value: Any?): Any? = notifyListeners(value as ResolverValue?)

    private fun notifyListeners(resolverValue: ResolverValue?): Boolean? = resolverValue?.let {
        listeners.listeners().forEach { preferences ->
            preferences.onNotify(NotificationType.RESOLVER.key(), resolverValue)
        }
        true
    }
}

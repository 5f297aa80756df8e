package io.unico.sdk.capture

class ListDispatcher(private val registry: ListenerRegistry) : UseCase<Any?, Any?> {
    /**
     * Passes the received list on to every registered listener.
     *
     * @param value The list to pass on.
     * @return true when a list was passed on, null when there was none.
     */
    @Suppress("UNCHECKED_CAST")
    override fun execute(value: Any?): Any? {
        return notifyListeners(value as List<ListEntry>?)
    }

    /**
     * Hands the list to each listener of the registry.
     *
     * @param answers The list to hand on.
     * @return true when the list was handed on, null when it was null.
     */
    private fun notifyListeners(answers: List<ListEntry>?): Boolean? {
        if (answers != null) {
            for (listener in registry.listeners()) {
                listener.onListReceived(ListSource.CURRENT.key(), answers)
            }
            return true
        }
        return null
    }
}

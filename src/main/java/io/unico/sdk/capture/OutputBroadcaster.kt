/*
 * Sends a non-null output record to each registry listener under the OUTPUT key and returns true;
 * null sends nothing and returns null.
 */
package io.unico.sdk.capture

class OutputBroadcaster(
    private val broadcast: ListenerRegistry
) : OutputPublisher<OutputRecord?, Boolean?> {
    override fun publishOutput(parameter: OutputRecord?): Boolean? {
        parameter ?: return null

        broadcast.listeners().forEach {
            it.onEvent(
                EventType.OUTPUT.key(),
                parameter
            )
        }

        return true
    }
}

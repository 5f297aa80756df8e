/*
 * Exposes a StartTask as a Startable and returns whatever its start returns.
 */
package io.unico.sdk.capture

class StartTaskAdapter(
    private val startTask: StartTask,
) : Startable {
    override fun start(): Boolean = startTask.start()
}

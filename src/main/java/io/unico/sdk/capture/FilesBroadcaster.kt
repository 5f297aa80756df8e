/*
 * Casts the payload to a list of CaptureFile and sends it to each registered listener under the
 * FILES key. It returns true after dispatch, or null for null.
 */
package io.unico.sdk.capture

class FilesBroadcaster(private val registry: ListenerRegistry) :
    FilesHandler {
    override operator fun invoke(flow: Any?): Any? =
        broadcast(flow as List<CaptureFile>?)

    private fun broadcast(files: List<CaptureFile>?): Boolean? =
        files?.let {
            registry.listeners().forEach {
                it.onEvent(EventKey.FILES.key(), files)
            }
            true
        }
}

/*
 * Sends a non-null file list to each registry listener under the FILES key; null input sends
 * nothing and returns null.
 */
package io.unico.sdk.capture

class FileListBroadcaster(
    private val registry: ListenerRegistry
) : FileListPublisher<List<FileRecord>?, Boolean?> {
    override fun publishFiles(parameter: List<FileRecord>?): Boolean? {
        parameter ?: return null

        registry.listeners().forEach {
            it.onEvent(EventType.FILES.key(), parameter)
        }
        return true
    }

}

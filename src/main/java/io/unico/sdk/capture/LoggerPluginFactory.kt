/*
 * Loads its result by handing the call straight to the wrapped ResultSource.
 */
package io.unico.sdk.capture

class LoggerPluginFactory(private val delegate: ResultSource) : ResultLoader {

    override suspend fun load(): LoaderResult {
        return delegate.load()
    }

    interface SuspendLoader<R> {
        suspend fun load(): R
    }
}

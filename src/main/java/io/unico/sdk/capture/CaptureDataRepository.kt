/*
 * Registers CaptureModule with the service locator on construction, then lazily obtains a data
 * source whose load() supplies each fetch.
 */
package io.unico.sdk.capture

import o.CollectionUtils2

class CaptureDataRepository {
    private val dataSourceLazy = lazy(LazySessionFactory)
    private fun dataSource(): CaptureDataSource = dataSourceLazy.value

    init {
        ServiceLocator.loadModules(CollectionUtils2.listOf(CaptureModule))
    }

    suspend fun fetch(): CaptureData = dataSource().load()
}

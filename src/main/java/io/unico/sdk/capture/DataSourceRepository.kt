/*
 * Declares a Repository implementation that holds the given DataSource as cacheDir.
 */
package io.unico.sdk.capture

class DataSourceRepository(private val cacheDir: DataSource) : Repository

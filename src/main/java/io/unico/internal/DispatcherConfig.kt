/*
 * Holds a general coroutine dispatcher and an I/O dispatcher that defaults to Dispatchers.IO; only
 * the I/O one can be read, through ioDispatcher().
 */
package io.unico.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DispatcherConfig(
    private val dispatcher: CoroutineDispatcher = Dispatchers.Z4K9SJMC9DD3EH5(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
)
{
    fun ioDispatcher(): CoroutineDispatcher {

        return this.ioDispatcher
    }
}

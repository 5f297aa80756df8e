// Stand-in for a renamed kotlinx-coroutines member that DispatcherConfig calls on Dispatchers: the default
// dispatcher.
package io.unico.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

fun Dispatchers.Z4K9SJMC9DD3EH5(): CoroutineDispatcher = Dispatchers.Default

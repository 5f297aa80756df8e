/*
 * Holds the coroutine dispatchers for main-thread and IO work, overridable through the
 * constructor.
 */
package io.unico.liveness.sdk.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class SDKDispatchers(
    val main: CoroutineDispatcher = Dispatchers.Main,
    val io: CoroutineDispatcher = Dispatchers.IO,
)

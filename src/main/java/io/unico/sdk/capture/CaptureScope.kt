/*
 * Implements CaptureContract as a CoroutineScope whose context is just the injected dispatcher, so
 * coroutines it launches run there.
 */
package io.unico.sdk.capture

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class CaptureScope(
    private val backgroundSource: BackgroundSource,
    private val databaseSource: DatabaseSource,
    private val dispatcher: CoroutineDispatcher,
) : CaptureContract, CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = dispatcher
}

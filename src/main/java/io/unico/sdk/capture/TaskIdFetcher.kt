/*
 * Asks the repository for a task and reports the outcome to a TaskCallback, with both dispatchers
 * injectable through the constructor.
 */
package io.unico.sdk.capture

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class TaskIdFetcher(
    private val title: TaskRepository,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : CoroutineScope {

    /**
     * The scope's context is only the IO dispatcher, so each launch in fetchTaskId starts there.
     */
    override val coroutineContext: CoroutineContext
        get() = ioDispatcher

    fun fetchTaskId(taskId: String?, callback: TaskCallback) {
        // The request runs on the IO dispatcher; the callback is invoked on the main dispatcher.
        launch {
            // A null taskId is replaced by an empty string, so the repository always receives a
            // non-null value.
            val accessibility = title.requestTask(taskId ?: "")
            withContext(mainDispatcher) {
                // Any success value is discarded, and only a failure's error reaches the callback.
                accessibility
                    .onSuccess { callback.onSuccess() }
                    .onFailure { callback.onError(it) }
            }
        }
    }
}

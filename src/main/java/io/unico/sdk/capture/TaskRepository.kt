package io.unico.sdk.capture

/** Requests the server-side task with the given id. */
interface TaskRepository {
    suspend fun requestTask(taskId: String): Result<Unit>
}

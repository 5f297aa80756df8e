package io.unico.sdk.capture

/** Submits a title (see BubbleTitle). */
fun interface TitleService {
    suspend fun submit(types: String): CallResult<Unit>
}

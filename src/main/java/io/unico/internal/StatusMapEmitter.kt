/*
 * Forwards each status map, keyed by string, into the tracker's _analysisOutput flow, acting as a
 * suspending callback.
 */
package io.unico.internal

/**
 * Emit data with the latest status
 * */
internal class StatusMapEmitter(private val analysisRequest: StatusTracker) :
    suspend (kotlin.collections.Map<kotlin.String, StatusEntry>) -> Unit {

    /**
     * Because the class implements the suspend function type, callers invoke it like a function,
     * for example emitter(map).
     */
    override suspend fun invoke(map: kotlin.collections.Map<kotlin.String, StatusEntry>) {
        var flow = analysisRequest._analysisOutput
        flow.emit(map)
    }
}

package io.unico.internal

import kotlinx.coroutines.flow.FlowCollector

internal class MediaSetCollector<T>(private val hash: StatusTracker): FlowCollector<T> {

    override suspend fun emit(value: T) {
        StatusTracker.eventFlow(hash).emit(value as StatusEvent)
    }
}

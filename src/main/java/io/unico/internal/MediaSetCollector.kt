/*
 * Forwards each value it collects into the tracker's _output flow, casting it to StatusEvent,
 * which throws ClassCastException for any other type.
 */
package io.unico.internal

import kotlinx.coroutines.flow.FlowCollector

internal class MediaSetCollector<T>(private val hash: StatusTracker): FlowCollector<T> {

    override suspend fun emit(value: T) {
        hash._output.emit(value as StatusEvent)
    }
}

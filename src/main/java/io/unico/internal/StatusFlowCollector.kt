/*
 * Flow collector that forwards each emitted ActionStatus to the controller's handleStatus, in
 * emission order.
 */
package io.unico.internal

import kotlinx.coroutines.flow.FlowCollector

internal class StatusFlowCollector(private val locale: ActionController): FlowCollector<ActionStatus> {
    override suspend fun emit(value: ActionStatus) {
        locale.handleStatus(value)
    }
}

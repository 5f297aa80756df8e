/*
 * When invoked, copies the analyzer's frame relative width into the controller's indicator as its
 * frame relative height.
 */
package io.unico.internal

import kotlinx.coroutines.flow.FlowCollector

internal class StatusChangeHandler(private val locale: ActionController) : suspend (FlowCollector<ActionStatus>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ActionStatus>) {
        val indicator = locale.getIndicator()
        // May be null, and is read afresh on every invocation.
        val analyzer = locale.getAnalyzer()
        // Without an analyzer the threshold falls back to 0.6.
        indicator.updateFrameRelativeHeight(analyzer?.frameRelativeWidth ?: 0.6f)
    }
}

/*
 * Exposes a ConditionSource as a CaptureCondition, forwarding isMet to isSatisfied.
 */
package io.unico.sdk.capture

class DelegatingCondition(
    private val target: ConditionSource
): CaptureCondition {
    override fun isMet(): Boolean = target.isSatisfied()
}

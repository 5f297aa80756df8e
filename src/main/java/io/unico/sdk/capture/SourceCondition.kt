/*
 * Adapts a ConditionSource to CaptureCondition, so isMet() reports exactly what the source's
 * isSatisfied() returns at the moment of the call.
 */
package io.unico.sdk.capture

internal class SourceCondition(private val source: ConditionSource) : CaptureCondition {

    override fun isMet(): Boolean {
        return source.isSatisfied()
    }
}

/*
 * Adapts a FlagSource into a ConditionSource, satisfied whenever it reports enabled.
 */
package io.unico.sdk.capture

class FlagSourceCheck(private val source: FlagSource):
    ConditionSource {
    override fun isSatisfied(): Boolean = source.isEnabled()
}

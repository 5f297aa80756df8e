/*
 * A Condition that is met exactly when the FlagProvider reports enabled.
 */
package io.unico.sdk.capture

class FlagCondition(
    private val flagProvider: FlagProvider
) : Condition {
    override fun isMet(): Boolean = flagProvider.isEnabled()
}

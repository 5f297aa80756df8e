/*
 * Met only when lookup.find on the source's current value returns exactly true, so a null or false
 * result means not met.
 */
package io.unico.sdk.capture

class LookupRequirement(
    private val source: ValueSource,
    private val lookup: BooleanLookup
) : Requirement {
    override fun isMet(): Boolean =
        lookup.find(source.value()) == true
}

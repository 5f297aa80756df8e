/*
 * Returns the wrapped EnabledSource's enabled value on each call, without caching it.
 */
package io.unico.sdk.capture

class EnabledQuery(private val source: EnabledSource) {
    fun isEnabled(): Boolean {
        return source.getEnabled()
    }
}

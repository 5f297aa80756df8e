/*
 * Casts the incoming value to a nullable Boolean and, when it is non-null, sends it to each
 * registered listener under the SelfieXActivity setting key and answers true. A null value reaches
 * no listener and yields null.
 */
package io.unico.sdk.capture

/** Forwards a boolean value to every registered listener. */
class BooleanSettingHandler(private val broadcaster: ListenerRegistry) : ValueHandler {

    override fun handle(value: Any?): Any? {
        return dispatch(value as Boolean?)
    }

    private fun dispatch(enabled: Boolean?): Boolean? {
        val result: Boolean?
        if (enabled != null) {
            val booleanValue: Boolean = enabled
            for (preferences in broadcaster.listeners()) {
                preferences.onSettingChanged(SettingKeys.SelfieXActivity.key(), booleanValue)
            }
            result = true
        } else {
            result = null
        }
        return result
    }
}

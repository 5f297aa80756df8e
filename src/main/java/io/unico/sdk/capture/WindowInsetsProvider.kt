/*
 * Function object that constructs a new SystemInsets each time it is invoked.
 */
package io.unico.sdk.capture

internal object WindowInsetsProvider : () -> SystemInsets {
    override fun invoke(): SystemInsets {
        return createInsets()
    }

    fun createInsets() = SystemInsets()
}

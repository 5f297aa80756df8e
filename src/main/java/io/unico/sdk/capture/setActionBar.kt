/*
 * Gives static access to the current wall-clock time in milliseconds.
 */
package io.unico.sdk.capture

object setActionBar {
    @JvmStatic
    fun AcessoBioListener(): Long {
        return System.currentTimeMillis()
    }
}

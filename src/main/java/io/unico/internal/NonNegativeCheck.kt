/*
 * True when the Number, as a Double, is at least zero; NaN fails.
 */
package io.unico.internal

internal object NonNegativeCheck : (Number) -> Boolean {

    override fun invoke(value: Number): Boolean {

        return value.isNonNegative()
    }

    private fun Number.isNonNegative(): Boolean = this.toDouble() >= 0
}

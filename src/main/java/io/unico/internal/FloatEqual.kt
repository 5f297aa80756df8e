/*
 * Function object testing IEEE equality of two floats; NaN never matches.
 */
package io.unico.internal

internal object FloatEqual : (Float, Float) -> Boolean {
    override fun invoke(x: Float, y: Float) = x == y
}

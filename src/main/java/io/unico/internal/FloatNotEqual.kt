/*
 * Function object testing float inequality; true whenever either argument is NaN.
 */
package io.unico.internal

internal object FloatNotEqual : (Float, Float) -> Boolean {
    override fun invoke(x: Float, y: Float) = x != y
}

/*
 * Function object returning true when the first float is at least the second.
 */
package io.unico.internal

internal object FloatGreaterOrEqual : (Float, Float) -> Boolean {
    override fun invoke(x: Float, y: Float) = x >= y
}

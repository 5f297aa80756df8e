/*
 * Function object returning true when the first float exceeds the second.
 */
package io.unico.internal

internal object FloatGreater : (Float, Float) -> Boolean {
    override fun invoke(x: Float, y: Float) = x > y
}

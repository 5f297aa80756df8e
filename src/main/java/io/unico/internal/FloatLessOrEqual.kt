/*
 * Function object returning true when the first float is at most the second.
 */
package io.unico.internal

internal object FloatLessOrEqual : (Float, Float) -> Boolean {
    override fun invoke(x: Float, y: Float) = x <= y
}

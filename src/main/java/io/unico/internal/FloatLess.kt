/*
 * Function object returning true when the first float is below the second.
 */
package io.unico.internal

internal object FloatLess : (Float, Float) -> Boolean {
    override fun invoke(x: Float, y: Float) = x < y
}

/*
 * Returns the mean of all the values; an empty array gives NaN.
 */
package io.unico.internal

internal object OzAbstractMediaOzShotSet11 : (FloatArray) -> Float {
    override fun invoke(values: FloatArray): Float {
        return values.average().toFloat()
    }
}

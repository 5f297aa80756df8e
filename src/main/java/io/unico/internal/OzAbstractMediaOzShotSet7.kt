/*
 * Returns the first value divided by the second; a zero divisor gives infinity or NaN.
 */
package io.unico.internal

internal object OzAbstractMediaOzShotSet7 : (FloatArray) -> Float {
    override fun invoke(values: FloatArray): Float {
        return values[0] / values[1]
    }
}

/*
 * Returns the first value times the second, minus the third, e.g. 2, 3, 1 give 5.
 */
package io.unico.internal

internal object OzAbstractMediaOzShotSet4 : (FloatArray) -> Float {
    override fun invoke(values: FloatArray): Float {
        return (values[0] * values[1] - values[2])
    }
}

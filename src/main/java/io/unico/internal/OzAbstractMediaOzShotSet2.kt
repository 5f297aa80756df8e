/*
 * Returns the first value minus the second, e.g. 5 and 3 give 2.
 */
package io.unico.internal

internal object OzAbstractMediaOzShotSet2 : (FloatArray) -> Float {
    override fun invoke(values: FloatArray): Float {
        return values[0] - values[1]
    }
}

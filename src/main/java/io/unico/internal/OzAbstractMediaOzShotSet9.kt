/*
 * Returns the first value unchanged and ignores all the others.
 */
package io.unico.internal

internal object OzAbstractMediaOzShotSet9 : (FloatArray) -> Float {
    override fun invoke(values: FloatArray): Float {
        return values[0]
    }
}

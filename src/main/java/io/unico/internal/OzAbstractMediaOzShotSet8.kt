/*
 * Returns the first value scaled by 80, e.g. 0.5 gives 40.
 */
package io.unico.internal

internal object OzAbstractMediaOzShotSet8 : (FloatArray) -> Float {
    override fun invoke(values: FloatArray): Float {
        return values[0] * 80F
    }
}

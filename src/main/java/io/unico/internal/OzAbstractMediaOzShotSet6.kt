/*
 * Applies Transformation.MULTI_AND_DIFF to the values, then sends that one result through
 * Transformation.ABS.
 */
package io.unico.internal

internal object OzAbstractMediaOzShotSet6 : (FloatArray) -> Float {
    override fun invoke(values: FloatArray): Float {
        return Transformation.ABS.apply(
            floatArrayOf(Transformation.MULTI_AND_DIFF.apply(values))
        )
    }
}

/*
 * Passes the values through Transformation.DEGREES, then sends that one result through
 * Transformation.ABS.
 */
package io.unico.internal

internal object OzAbstractMediaOzShotSet1 : (FloatArray) -> Float {
    override fun invoke(values: FloatArray): Float {
        return Transformation.ABS.apply(
            floatArrayOf(Transformation.DEGREES.apply(values))
        )
    }
}

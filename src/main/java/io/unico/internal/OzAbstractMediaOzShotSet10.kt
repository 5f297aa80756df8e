/*
 * Returns the absolute value of the first element; an empty array throws.
 */
package io.unico.internal

import kotlin.math.abs

internal object OzAbstractMediaOzShotSet10 : (FloatArray) -> Float {
    override fun invoke(values: FloatArray): Float {
        return abs(values[0])
    }
}

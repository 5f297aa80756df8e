package io.unico.internal

import kotlin.math.min

/** Smaller of the first value and the second one (Float.MAX_VALUE when there is no second) */
internal object OzAbstractMediaOzShotSet15 : (FloatArray) -> Float {
    override fun invoke(values: FloatArray): Float {
        return min(values[0], values.getOrElse(1) { Float.MAX_VALUE })
    }
}

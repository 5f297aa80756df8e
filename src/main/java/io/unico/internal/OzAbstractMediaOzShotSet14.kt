package io.unico.internal

import kotlin.math.max

/** Larger of the first value and the second one (-Float.MAX_VALUE when there is no second) */
internal object OzAbstractMediaOzShotSet14 : (FloatArray) -> Float {
    override fun invoke(values: FloatArray): Float {
        return max(values[0], values.getOrElse(1) { -Float.MAX_VALUE })
    }
}

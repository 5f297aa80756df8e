package io.unico.internal

/** Weighted average, the value at position i weighted by i + 1 */
internal object OzAbstractMediaOzShotSet5 : (FloatArray) -> Float {
    override fun invoke(values: FloatArray): Float {
        val result =
            values.mapIndexed { index, value -> value * (index + 1) }.sum() / (1..values.size).sum()
        return result
    }
}

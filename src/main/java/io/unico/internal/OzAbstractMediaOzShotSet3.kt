package io.unico.internal

/** Average of the values when there are exactly ten of them, otherwise 0 */
internal object OzAbstractMediaOzShotSet3 : (FloatArray) -> Float {
    override fun invoke(values: FloatArray): Float {
        if (values.size != 10) return 0F
        return values.average().toFloat()
    }
}

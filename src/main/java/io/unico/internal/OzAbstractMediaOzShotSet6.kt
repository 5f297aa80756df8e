package io.unico.internal

internal object OzAbstractMediaOzShotSet6 : (FloatArray) -> Float {
    override fun invoke(values: FloatArray): Float {
        return OzAbstractMediaOzShotSet.RESULT_TRANSFORM.function(
            floatArrayOf(OzAbstractMediaOzShotSet.SECONDARY_METRIC.function(values))
        )
    }
}

package io.unico.internal

internal object OzAbstractMediaOzShotSet1 : (FloatArray) -> Float {
    override fun invoke(values: FloatArray): Float {
        return OzAbstractMediaOzShotSet.RESULT_TRANSFORM.function(
            floatArrayOf(OzAbstractMediaOzShotSet.PRIMARY_METRIC.function(values))
        )
    }
}

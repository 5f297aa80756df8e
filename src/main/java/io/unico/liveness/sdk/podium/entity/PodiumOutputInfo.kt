/*
 * Describes one model output tensor by its index, shape and element type, and converts between
 * that description and plain arrays. toPodiumOutput builds an empty buffer whose nesting depth
 * follows the rank, and getAnalysisOutput later reads a filled buffer of the same rank into an
 * AnalysisOutput. Both look only at the first outer element, so a rank-2 or rank-3 buffer has a
 * single outer row. Ranks other than 1 to 3 give an empty IntArray buffer and a null result.
 */
package io.unico.liveness.sdk.podium.entity

import com.google.gson.annotations.SerializedName

data class PodiumOutputInfo(
    val index: Int,
    val shape: List<Int>,
    val dtype: DTYPE
) { // Allocates an output buffer whose nesting and element type follow shape and dtype
    fun toPodiumOutput(): Any {
            val output = when(shape.size) {
                1 -> {
                    when (dtype) {
                        DTYPE.FLOAT_32 -> FloatArray(shape.first())
                        DTYPE.INT_32 -> IntArray(shape.first())
                    }
                }
                2 -> {
                    when (dtype) {
                        // Rank 2 ignores shape[0] and makes one row of shape.last() elements, e.g.
                        // [1, 4] int32 gives arrayOf(IntArray(4)).
                        DTYPE.FLOAT_32 -> arrayOf(FloatArray(shape.last()))
                        DTYPE.INT_32 -> arrayOf(IntArray(shape.last()))
                    }
                }
                3 -> {
                    when (dtype) {
                        // Rank 3 ignores shape[0], e.g. [1, 6, 2] gives one Array of 6 IntArrays,
                        // each of length 2.
                        DTYPE.FLOAT_32 -> arrayOf(Array(shape[1]) { FloatArray(shape.last()) })
                        DTYPE.INT_32 -> arrayOf(Array(shape[1]) { IntArray(shape.last()) })
                    }
                }
                else -> IntArray(0)
            }
        return output
        }

        /**
         * Returns null when the data type or size does not match a known result form.
         */
        fun getAnalysisOutput(data: Any): AnalysisOutput? {
            val output: AnalysisOutput? = when(shape.size) {
                1 -> {
                    when (data) {
                        is IntArray -> AnalysisOutput.IntOutput(data.first())
                        is FloatArray -> AnalysisOutput.FloatOutput(data.first())
                        else -> null
                    }
                }
                2 -> {
                    // Only int rows are decoded here: a length of 1 is a single value, 4 is a
                    // bounding box, and any other length or a float row gives null.
                    val arr = (data as? Array<*>)?.first() as? IntArray
                    when (arr?.size) {
                        1 -> AnalysisOutput.IntOutput(arr.first())
                        4 -> AnalysisOutput.BoundingBox(arr[0], arr[1], arr[2], arr[3])
                        else -> null
                    }
                }
                3 -> {
                    // Requires exactly six inner rows, but mapNotNull drops any row that is not an
                    // IntArray, so the list can hold fewer than six.
                    val landmarks = ((data as? Array<*>)?.first() as? Array<*>)?.takeIf { it.size == 6 }?.mapNotNull { it as? IntArray }
                    landmarks?.let {
                        AnalysisOutput.FacialLandmarks(it)
                    }
                }
                else -> null
            }
            return output
        }

    enum class DTYPE {
        /**
         * Gson maps the JSON strings "float32" and "int32" to these constants.
         */
        @SerializedName("float32")
        FLOAT_32,
        @SerializedName("int32")
        INT_32
    }
}

/*
 * Scores a pair of bitmaps with one model run: both are converted to RGB float grids and stacked
 * as a batch of two, and a load timeout, missing interpreter or run failure yields 0.0.
 */
package io.unico.liveness.sdk.analysis.ondevice.analyzers

import android.graphics.Bitmap
import kotlin.Pair
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

internal class BioAnalyzer : Analyzer<Pair<Bitmap, Bitmap>, Float>() {

    private val dataPreparer = BiometryDataPreparer()

    private val res = floatArrayOf(0.0f)

    override fun modelName(): String = "steve_0006.tflite"

    override fun analyzeData(input: Pair<Bitmap, Bitmap>): Float {
        val tinterpreter = try {
            interpreterFuture.get(5, TimeUnit.SECONDS)
        } catch (e: TimeoutException) {
            null
        } ?: return 0.0f
        // Both slots are replaced below by prepareData results, so each keeps its own bitmap's
        // dimensions.
        val densebuffer = Array(2) { Array(input.first.height) { Array(input.first.width) { FloatArray(3) } } }
        densebuffer[0] = dataPreparer.prepareData(input.first)[0]
        densebuffer[1] = dataPreparer.prepareData(input.second)[0]

        return try {
            tinterpreter.run(densebuffer, res)
            res[0]
        } catch (e: Exception) {
            0.0f
        }
    }
}

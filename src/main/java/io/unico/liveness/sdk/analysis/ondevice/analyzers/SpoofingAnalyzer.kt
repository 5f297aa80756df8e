package io.unico.liveness.sdk.analysis.ondevice.analyzers

import android.graphics.Bitmap
import io.unico.liveness.sdk.analysis.ondevice.AlignUtils
import java.nio.FloatBuffer
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Uses a tensorflow lite model for classifing and image as real or spoofing.
 */
internal class SpoofingAnalyzer : Analyzer<Bitmap?, Float>() {

    private val dataPreparer = SpoofingDataPreparer()

    override fun modelName(): String = "alita_4t3_android_v10.tflite"

    /**
     * @return 1.0 if the interpreter is not loaded in time or there is no input
     * @return the first value of the model output otherwise
     */
    override fun analyzeData(input: Bitmap?) : Float {
        // Will wait here if needed
        val interpreter = (try {
            interpreterFuture.get(5, TimeUnit.SECONDS)
        } catch (e: TimeoutException) {
            null
        }) ?: return 1.0f

        // Input tensor shape is [batch, height, width, channels].
        val inputWidth = interpreter.getInputTensor(0).shape()[2]
        val inputHeight = interpreter.getInputTensor(0).shape()[1]
        // Null input is checked only after waiting for the model.
        if (input == null) return 1.0f
        // Room for four outputs. Only the first is returned.
        val buf = FloatBuffer.allocate(4)
        // If both sides fit within the model input, the image is stretched to it, ignoring aspect
        // ratio. Otherwise it is center-cropped. For example, 200x150 against 240x320 is
        // stretched.
        val preparedBitmap =
            if (input.height <= inputHeight && input.width <= inputWidth)
                Bitmap.createScaledBitmap(input, inputWidth, inputHeight, false)
            else
                AlignUtils.scaleCenterCrop(input, inputHeight, inputWidth)
        interpreter.run(dataPreparer.prepareData(preparedBitmap), buf)


        return buf.get(0)
    }
}

/*
 * Runs a multi-output image model and turns its raw outputs into named analysis results. Output
 * metadata loads on its own background thread, in parallel with the base class's interpreter load.
 * analyzeData waits up to 5 seconds for each, resizes the input to inputSize, fills one holder per
 * output index, then converts each named output through getAnalysisOutput. Any missing piece or
 * exception gives an empty map.
 */
package io.unico.liveness.sdk.analysis.ondevice.analyzers

import android.graphics.Bitmap
import android.util.Size
import io.unico.liveness.sdk.core.CoreInternal
import io.unico.liveness.sdk.podium.entity.AnalysisOutput
import io.unico.liveness.sdk.podium.entity.PodiumOutputInfo
import io.unico.liveness.sdk.podium.utils.PodiumFilesHelper
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import org.tensorflow.lite.DataType
import org.tensorflow.lite.Interpreter
import org.tensorflow.lite.support.image.ImageProcessor
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.support.image.ops.ResizeOp

internal class PodiumAnalyzer : Analyzer<TensorImage, Map<String,AnalysisOutput>>() {

    private val podiumOutputInfoFuture : Future<Map<String, PodiumOutputInfo>> = Executors.newSingleThreadExecutor().let { executor ->
        executor.submit(Callable {
            PodiumFilesHelper.getPodiumOutputInfo(CoreInternal.context)
        }).also { executor.shutdown() }
    }

    /**
     * Width 240, height 320 until onInterpreterLoaded overwrites it from the model's input shape.
     */
    internal var inputSize = Size(240, 320)

    override fun analyzeData(input: TensorImage): Map<String, AnalysisOutput> = runCatching {
        val podiumOutputInfo = podiumOutputInfoFuture.get(5, TimeUnit.SECONDS) ?: return emptyMap()
        val interpreter = interpreterFuture.get(5, TimeUnit.SECONDS) ?: return emptyMap()
        // One holder per tensor index, so runForMultipleInputsOutputs can write each model output
        // into the matching entry.
        val resultDict = podiumOutputInfo.values.associate { it.index to it.toPodiumOutput() }
        // Resizing is decided by height alone; with inputSize 240×320, any input 320 tall is used
        // as given.
        val tensorImage = if (input.height != inputSize.height) {
            ImageProcessor.Builder()
                .add(ResizeOp(inputSize.height, inputSize.width, ResizeOp.ResizeMethod.BILINEAR))
                .build()
                .process(TensorImage.createFrom(input, input.dataType))
        } else {
            input
        }


        interpreter.runForMultipleInputsOutputs(arrayOf(tensorImage.tensorBuffer.buffer), resultDict)
        podiumOutputInfo.entries.mapNotNull { entry ->
            val processedPodium = entry.value.getAnalysisOutput(resultDict[entry.value.index]!!)
            if (processedPodium != null) entry.key to processedPodium else null
        }.toMap()
    }.getOrElse {
        emptyMap()
    }
    
    fun analyzeBitmap(bitmap: Bitmap): Map<String,AnalysisOutput> {
        val tensorImage = ImageProcessor.Builder()
            .add(ResizeOp(inputSize.height, inputSize.width, ResizeOp.ResizeMethod.BILINEAR))
            .build()
            .process(TensorImage(DataType.FLOAT32).apply { load(bitmap) })
        return analyzeData(tensorImage)
    }

    override fun modelName(): String = "podium.tflite"

    override fun onInterpreterLoaded(interpreter: Interpreter) {
        super.onInterpreterLoaded(interpreter)
        val inputShape = interpreter.getInputTensor(0).shape()
        // Index 2 feeds the width and index 1 the height; e.g. shape [1, 320, 240, 3] gives
        // Size(240, 320).
        inputSize = Size(inputShape[2], inputShape[1])
    }
}

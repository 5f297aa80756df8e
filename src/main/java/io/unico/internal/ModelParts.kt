package io.unico.internal

import android.graphics.Bitmap
import io.unico.liveness.sdk.analysis.ondevice.analyzers.BiometryDataPreparer
import org.tensorflow.lite.Tensor

/** The bitmap models' base: a TFLite model loaded from its encrypted asset. */
typealias ModelRunner<I, O> = TfLitePredictor<I, O>

/** Letterboxing of a frame to a model's input size. */
typealias BitmapScaler = FaceAligner

/** A bitmap as the model's float input tensor, laid out [0][y][x][rgb]. */
internal class ImageConverter {
    companion object {
        fun toFloatTensor(bitmap: Bitmap): Array<Array<Array<FloatArray>>> = BiometryDataPreparer().prepareData(bitmap)
    }
}

/** The tensor's shape. */
internal fun Tensor.PMQJZLJQBP9HNL(): IntArray = shape()

package io.unico.sdk.capture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.media.Image

/** Turns a camera frame (YUV_420_888) into an ARGB Bitmap (BT.601 colours). */
object ImageConverter {
    @JvmStatic
    fun yuvImageToBitmap(image: Image, context: Context): Bitmap {
        val width = image.width
        val height = image.height
        val (yPlane, uPlane, vPlane) = image.planes
        val pixels = IntArray(width * height)
        for (row in 0 until height) {
            for (column in 0 until width) {
                val y = sample(yPlane, row, column)
                val u = sample(uPlane, row / 2, column / 2) - 128
                val v = sample(vPlane, row / 2, column / 2) - 128
                pixels[row * width + column] = Color.rgb(
                    clamp(y + 1.402f * v),
                    clamp(y - 0.344f * u - 0.714f * v),
                    clamp(y + 1.772f * u)
                )
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    private fun sample(plane: Image.Plane, row: Int, column: Int): Int =
        plane.buffer.get(row * plane.rowStride + column * plane.pixelStride).toInt() and 0xFF

    private fun clamp(value: Float): Int = value.toInt().coerceIn(0, 255)
}

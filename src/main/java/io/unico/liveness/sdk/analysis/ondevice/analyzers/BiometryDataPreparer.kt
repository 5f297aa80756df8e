/*
 * Turns a bitmap into a 1×height×width×3 float array of raw red, green and blue values from 0 to
 * 255, with no scaling.
 */
package io.unico.liveness.sdk.analysis.ondevice.analyzers

import android.graphics.Bitmap
import android.graphics.Color

internal class BiometryDataPreparer {

    internal fun prepareData(bitmap: Bitmap): Array<Array<Array<FloatArray>>> {
        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height

        val byteBuffer = Array(1) { Array(bitmapHeight) { Array(bitmapWidth) { FloatArray(3) } } }

        for (pixelY in 0 until bitmapHeight) {
            for (pixelX in 0 until bitmapWidth) {
                // getPixel takes x first while the array is indexed by row first, so a bitmap 2
                // wide and 3 tall yields shape [1][3][2][3].
                bitmap.getPixel(pixelX, pixelY).run {
                    byteBuffer[0][pixelY][pixelX][0] = Color.red(this).toFloat()
                    byteBuffer[0][pixelY][pixelX][1] = Color.green(this).toFloat()
                    byteBuffer[0][pixelY][pixelX][2] = Color.blue(this).toFloat()
                }
            }
        }
        return byteBuffer
    }
}

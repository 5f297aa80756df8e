/*
 * Turns a bitmap into a 1×height×width×3 byte array of red, green and blue values, indexed by row
 * first.
 */
package io.unico.liveness.sdk.analysis.ondevice.analyzers

import android.graphics.Bitmap
import android.graphics.Color

internal class SpoofingDataPreparer {

    internal fun prepareData(bitmap: Bitmap): Array<Array<Array<ByteArray>>> {
        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height

        val mat1 = Array(1) { Array(bitmapHeight) { Array(bitmapWidth) { ByteArray(3) } } }

        for (y in 0 until bitmapHeight)
            for (x in 0 until bitmapWidth)
                bitmap.getPixel(x, y).run {
                    // toByte keeps the low 8 bits, so channel values above 127 become negative;
                    // e.g. 200 is stored as -56.
                    mat1[0][y][x][0] = Color.red(this).toByte()
                    mat1[0][y][x][1] = Color.green(this).toByte()
                    mat1[0][y][x][2] = Color.blue(this).toByte()
                }
        return mat1
    }
}

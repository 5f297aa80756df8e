/*
 * Flattens a bitmap's pixels row by row into the nested byte layout the TFLite model consumes, one
 * byte per colour channel.
 */
package io.unico.internal

import android.graphics.Bitmap
import android.graphics.Color

class BitmapTensorConverter {

  companion object {

    /** Converts a bitmap into a [1][height][width][3] RGB byte tensor. */
    @JvmStatic
    fun toByteTensor(bitmap: Bitmap): Array<Array<Array<ByteArray>>> {
      val input = Array(1) { Array(bitmap.height) { Array(bitmap.width) { ByteArray(3) } } }

      for (y in 0 until bitmap.height) {
        for (x in 0 until bitmap.width) {
          // Alpha is dropped, and each 0–255 channel becomes a signed byte, so 200 is stored as
          // -56.
          val value = bitmap.getPixel(x, y)
          input[0][y][x][0] = Color.red(value).toByte()
          input[0][y][x][1] = Color.green(value).toByte()
          input[0][y][x][2] = Color.blue(value).toByte()
        }
      }
      return input
    }
  }
}

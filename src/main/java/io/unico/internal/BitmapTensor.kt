package io.unico.internal

import android.graphics.Bitmap
import android.graphics.Color

/**
 * 비트맵의 RGB 값으로 1 x H x W x 3 형식의 4D 텐서를 만듭니다.
 */
fun Bitmap.toFloatTensor(): Array<Array<Array<FloatArray>>> {
    val source = this
    val width = source.width
    val height = source.height
    return arrayOf(
        Array(height) { y ->
            Array(width) { x ->
                val pixel = source.getPixel(x, y)
                floatArrayOf(Color.red(pixel).toFloat(), Color.green(pixel).toFloat(), Color.blue(pixel).toFloat())
            }
        })
}

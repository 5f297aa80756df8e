/*
 * Rotates a Bitmap by a right angle, reusing one Matrix owned by the instance.
 */
package io.unico.sdk.capture

import android.graphics.Bitmap
import android.graphics.Matrix

class OriginType(private val matrix: Matrix = Matrix()) {

    /**
     * Only 90, 180 and 270 cause a rotation, and any other value, such as 0 or -90, returns the
     * input bitmap unchanged.
     */
    fun rotateBitmap(exorInt: Int, bitmap: Bitmap): Bitmap {
        return when (exorInt) {
            90 -> {
                rotateBitmapBy(bitmap, 90)
            }
            180 -> {
                rotateBitmapBy(bitmap, 180)
            }
            270 -> {
                // A rotation of -90 gives the same orientation as 270.
                rotateBitmapBy(bitmap, -90)
            }
            else -> { bitmap }
        }
    }

    private fun rotateBitmapBy(bitmap: Bitmap, degree: Int): Bitmap {
        return try {
            val width = bitmap.width
            val height = bitmap.height

            // setRotate replaces any earlier rotation, so nothing from a previous call carries
            // over.
            matrix.setRotate(degree.toFloat())

            Bitmap.createBitmap(
                bitmap, 0, 0,
                width, height,
                matrix, true
            )
        } catch (e: Exception) {
            bitmap
        }
    }

    companion object
}

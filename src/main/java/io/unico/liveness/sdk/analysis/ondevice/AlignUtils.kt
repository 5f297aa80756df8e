/*
 * Aligns a face image to a fixed 112×112 pose from three landmarks, and separately center-crops
 * bitmaps to a requested size. align pads the image to a square anchored at its top-left corner,
 * scales the 112-pixel target points up to that square, maps the three given landmarks onto them
 * with an affine matrix, then downsizes the result to 112. The landmark array is read as fractions
 * of the original width and height. The padded and aligned intermediates are recycled inside
 * align.
 */
package io.unico.liveness.sdk.analysis.ondevice

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import kotlin.math.max

object AlignUtils {
    fun align(bmp: Bitmap, landmarks: Array<DoubleArray>): Bitmap {
        val w0 = bmp.width
        val h0 = bmp.height
        val max = max(w0, h0)
        val landmarkPaddedTarget =
            arrayOf(
                doubleArrayOf(38.2946, 51.6963),
                doubleArrayOf(73.5318, 51.5014),
                doubleArrayOf(56.0252, 71.7366)
            )
        // Mutates the target array in place; for a 224-pixel square, 38.2946 becomes 38.2946 / 112
        // * 224 = 76.5892.
        rescalePoints(landmarkPaddedTarget, max.toDouble(), 112.0)
        val paddedBitmap = padImageToSquare(bmp, max)
        val alignedBitmap = transformImage(paddedBitmap, w0, h0, landmarks, landmarkPaddedTarget, max)
        val resizedBitmap = resizeImage(alignedBitmap, 112)
        paddedBitmap.recycle()
        alignedBitmap.recycle()
        return resizedBitmap
    }

    private fun rescalePoints(
        landmarks: Array<DoubleArray>,
        newSize: Double,
        oldSize: Double
    ) {
        for (i in 0..2) {
            for (j in 0..1) {
                landmarks[i][j] = landmarks[i][j] / oldSize * newSize
            }
        }
    }

    private fun padImageToSquare(bmp: Bitmap, newSize: Int): Bitmap {
        val paddedBitmap = Bitmap.createBitmap(newSize, newSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(paddedBitmap)
        canvas.drawBitmap(bmp, 0f, 0f, null)
        return paddedBitmap
    }

    private fun transformImage(
        bmp: Bitmap,
        w0: Int,
        h0: Int,
        src: Array<DoubleArray>,
        dst: Array<DoubleArray>,
        size: Int
    ): Bitmap {
        val alignedBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(alignedBitmap)
        // Landmarks are fractions, so x is multiplied by the original width and y by the original
        // height; padding at the origin leaves these pixel positions unchanged.
        val srcPoints = floatArrayOf(
            src[0][0].toFloat() * w0, src[0][1].toFloat() * h0,
            src[1][0].toFloat() * w0, src[1][1].toFloat() * h0,
            src[2][0].toFloat() * w0, src[2][1].toFloat() * h0
        )

        val dstPoints = floatArrayOf(
            dst[0][0].toFloat(), dst[0][1].toFloat(),
            dst[1][0].toFloat(), dst[1][1].toFloat(),
            dst[2][0].toFloat(), dst[2][1].toFloat()
        )

        val matrix = Matrix()
        // Three point pairs fully determine an affine transform, so the landmarks land exactly on
        // the rescaled targets.
        matrix.setPolyToPoly(srcPoints, 0, dstPoints, 0, 3)
        canvas.drawBitmap(bmp, matrix, null)

        return alignedBitmap
    }

    private fun resizeImage(bmp: Bitmap, newSize: Int): Bitmap {
        return Bitmap.createScaledBitmap(bmp, newSize, newSize, false)
    }

    internal fun scaleCenterCrop(bmp: Bitmap, height: Int, width: Int): Bitmap {
        val sourceWidth = bmp.width
        val sourceHeight = bmp.height
        val xScale = width.toFloat() / sourceWidth
        val yScale = height.toFloat() / sourceHeight
        // The larger factor makes the image cover the whole target: 200×100 into 100×100 gives
        // scale 1 and left -50, trimming 50 pixels from each side.
        val scale = max(xScale, yScale)
        val scaledWidth = scale * sourceWidth
        val scaledHeight = scale * sourceHeight
        val left = (width - scaledWidth) / 2
        val top = (height - scaledHeight) / 2
        val targetRect = RectF(left, top, left + scaledWidth, top + scaledHeight)
        val dest = Bitmap.createBitmap(width, height, bmp.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(dest)
        canvas.drawBitmap(bmp, null, targetRect, null)
        return dest
    }
}

/*
 * Prepares bitmaps for model input in two independent ways. alignFace pads the image to a square,
 * maps three normalized landmarks onto a fixed template with an affine warp, and scales the result
 * to 112x112, recycling both intermediate bitmaps. letterbox fits the whole image into a fixed
 * input size, keeping its aspect ratio and centering it. Neither method recycles or changes the
 * source bitmap.
 */
package io.unico.internal

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import kotlin.math.min

object FaceAligner {

    /**
     * 정규화된 세 랜드마크 좌표를 기준 템플릿에 맞춰 얼굴을 정렬하고 112x112 비트맵으로 만듭니다.
     */
    @JvmStatic
    fun alignFace(source: Bitmap, landmarks: Array<DoubleArray>): Bitmap {
        val originalWidth = source.width
        val originalHeight = source.height
        // The square side is the larger dimension, so a 640x480 image gets a 640x640 canvas and
        // the whole image fits without scaling.
        val cropSize = originalWidth.coerceAtLeast(originalHeight)
        // 112x112 기준의 랜드마크 템플릿 좌표
        val refLMrk = arrayOf(
            doubleArrayOf(38.2946, 51.6963),
            doubleArrayOf(73.5318, 51.5014),
            doubleArrayOf(56.0252, 71.7366)
        )
        // Converts the template points from 112-pixel space to cropSize space in place; with
        // cropSize 224 the first point becomes (76.5892, 103.3926).
        scaleTemplate(refLMrk, cropSize.toDouble(), 112.0)
        val padded = source.padToSquare(cropSize)
        // Landmarks are fractions of the original width and height. Padding keeps the image at the
        // top-left, so those pixel positions are unchanged in the padded bitmap.
        val warped = padded.warpToTemplate(originalWidth, originalHeight, landmarks, refLMrk, cropSize)
        // Filtering is off, so the downscale uses nearest-pixel sampling.
        val resized = warped.resizeBitmap(112)
        // Only the two intermediates are recycled; the returned bitmap belongs to the caller.
        padded.recycle()
        warped.recycle()
        return resized
    }

    private fun scaleTemplate(template: Array<DoubleArray>, width: Double, refWidth: Double) {
        for (i in 0 until 3) {
            for (j in 0 until 2) {
                template[i][j] = (template[i][j] / refWidth) * width
            }
        }
    }

    private fun Bitmap.padToSquare(size: Int): Bitmap {
        // A new ARGB_8888 bitmap starts fully transparent, so the area to the right of or below
        // the source stays transparent.
        val padded = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(padded)
        canvas.drawBitmap(this, 0f, 0f, null)
        return padded
    }

    private fun Bitmap.warpToTemplate(originalWidth: Int, originalHeight: Int, landmarks: Array<DoubleArray>, refPointSet: Array<DoubleArray>, cropSize: Int): Bitmap {
        val warped = Bitmap.createBitmap(cropSize, cropSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(warped)
        val srcPts = floatArrayOf(
            landmarks[0][0].toFloat() * originalWidth,
            landmarks[0][1].toFloat() * originalHeight,
            landmarks[1][0].toFloat() * originalWidth,
            landmarks[1][1].toFloat() * originalHeight,
            landmarks[2][0].toFloat() * originalWidth,
            landmarks[2][1].toFloat() * originalHeight
        )
        val dstPts = floatArrayOf(
            refPointSet[0][0].toFloat(), refPointSet[0][1].toFloat(),
            refPointSet[1][0].toFloat(), refPointSet[1][1].toFloat(),
            refPointSet[2][0].toFloat(), refPointSet[2][1].toFloat()
        )
        val warpedMatrix = Matrix().apply {
            // With three point pairs, setPolyToPoly builds an affine transform that takes each
            // scaled landmark onto its template point.
            setPolyToPoly(srcPts, 0, dstPts, 0, 3)
        }
        canvas.drawBitmap(this, warpedMatrix, null)
        return warped
    }

    private fun Bitmap.resizeBitmap(size: Int): Bitmap {
        return Bitmap.createScaledBitmap(this, size, size, false)
    }

    @JvmStatic
    fun letterbox(source: Bitmap, inputHeight: Int, inputWidth: Int): Bitmap {
        // For a 640x480 source and a 320x320 input, scale is min(0.5, 0.667) = 0.5, giving 320x240
        // drawn at dx 0, dy 40.
        val scale = min(inputWidth / source.width.toFloat(), inputHeight / source.height.toFloat())
        val scaledW = source.width * scale
        val scaledH = source.height * scale
        val dx = (inputWidth - scaledW) / 2
        val dy = (inputHeight - scaledH) / 2
        val dstRect = RectF(dx, dy, dx + scaledW, dy + scaledH)

        // The !! throws NullPointerException when the source reports no config; otherwise the
        // output uses the source's config.
        val output = Bitmap.createBitmap(inputWidth, inputHeight, source.config!!)
        val canvas = Canvas(output)
        canvas.drawBitmap(source, null, dstRect, null)

        return output
    }
}

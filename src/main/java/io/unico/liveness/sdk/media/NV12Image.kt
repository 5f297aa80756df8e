/*
 * Packs a YUV_420_888 camera frame into one byte array laid out as NV21 or NV12, built once on
 * first read of array or swapUV. When the two chroma planes share interleaved memory, a write
 * probe detects it and the chroma is bulk-copied as it lies; otherwise the crop is rebuilt as
 * NV21. The config flags can force a bulk copy. copyTo splits the array back into another Image's
 * planes.
 */
package io.unico.liveness.sdk.media

import android.graphics.ImageFormat
import android.media.Image
import io.unico.liveness.sdk.customization.OzConfig

internal class NV12Image(
    val image: Image,
    private val config: OzConfig,
    private val reusable: Reusable = Reusable()
) {

    /**
     * The Boolean is true when chroma starts with V (NV21) and false when it starts with U (NV12).
     * The lazy is unsynchronized, and the relative gets move each plane buffer's position.
     */
    private val arraySwapUV: Pair<ByteArray, Boolean> by lazy(LazyThreadSafetyMode.NONE) {
        when (image.format) {
            ImageFormat.YUV_420_888 -> {
                val crop = image.cropRect
                val cropWidth = crop.width()
                val cropHeight = crop.height()
                val planes = image.planes
                // Y needs width*height bytes and chroma half that, so a 640x480 crop needs 307200
                // + 153600 = 460800.
                val out = reusable.getOutput(cropWidth * cropHeight * 3 / 2)

                val cornerCrop = crop.left != 0 || crop.top != 0
                        || cropWidth != image.width || cropHeight != image.height
                val nonDense = planes[0].rowStride != cropWidth || planes[0].pixelStride != 1
                        || planes[1].rowStride != cropWidth || planes[1].pixelStride != 2
                        || planes[2].rowStride != cropWidth || planes[2].pixelStride != 2

                val total = cropWidth * cropHeight
                if (config.nativeNV && config.swapUV) {
                    // The native buffer is taken as NV21 without any layout checks
                    planes[0].buffer.get(out, 0, total)
                    planes[2].buffer.get(out, total, 1)
                    planes[1].buffer.get(out, total + 1, total / 2 - 1)
                    return@lazy out to true
                } else if (!cornerCrop && !nonDense && isInterleavedWith(planes[2], planes[1])) {
                    planes[0].buffer.get(out, 0, total)
                    // With V's buffer one byte before U's, V0 followed by U's buffer (U0 V1 U1
                    // ...) already forms NV21 chroma.
                    planes[2].buffer.get(out, total, 1)
                    planes[1].buffer.get(out, total + 1, total / 2 - 1)
                    return@lazy out to true
                } else if (!config.nativeNV || config.swapUV) {
                    // Mirror case: U's buffer one byte before V's gives NV12.
                    if (!cornerCrop && !nonDense && isInterleavedWith(planes[1], planes[2])) {
                        planes[0].buffer.get(out, 0, total)
                        planes[1].buffer.get(out, total, 1)
                        planes[2].buffer.get(out, total + 1, total / 2 - 1)
                        return@lazy out to false
                    }
                } else {
                    planes[0].buffer.get(out, 0, total)
                    planes[1].buffer.get(out, total, 1)
                    planes[2].buffer.get(out, total + 1, total / 2 - 1)
                    return@lazy out to false
                }

                // Fallback puts V at even and U at odd chroma offsets, which is NV21.
                planes[0].extractTo(out, 0, 1, 0, crop)
                planes[1].extractTo(out, total + 1, 2, 1, crop)
                planes[2].extractTo(out, total, 2, 1, crop)
                return@lazy out to true
            }
            else -> {
                throw IllegalArgumentException("Illegal image format: ${image.format}")
            }
        }
    }

    // NV21 or NV12?
    private fun isInterleavedWith(
        iPlane: Image.Plane,
        jPlane: Image.Plane
    ): Boolean {
        // Equal bytes may be chance, so the inverted byte is written into iPlane[1] and jPlane[0]
        // must change with it. The original is restored in finally, and a failing put counts as
        // not interleaved.
        if (iPlane.buffer.get(1) == jPlane.buffer.get(0)) {
            val i0 = iPlane.buffer.get(1)
            var interleaved = false
            try {
                iPlane.buffer.put(1, i0.toInt().inv().toByte())
                interleaved = jPlane.buffer.get(0) == i0.toInt().inv().toByte()
            } catch (t: Exception) {
            } finally {
                try {
                    iPlane.buffer.put(1, i0)
                } catch (t: Exception) {
                }
            }
            if (interleaved) return true
        }
        return false
    }

    val array: ByteArray get() = arraySwapUV.first

    val swapUV: Boolean get() = arraySwapUV.second

    /**
     * This is the full image size, which can differ from the crop size used by array and copyTo.
     */
    val width: Int get() = image.width

    val height: Int get() = image.height

    /**
     * Image.timestamp is in nanoseconds.
     */
    val presentationTimeUs get() = image.timestamp / 1000

    fun copyTo(target: Image) {
        val input = array
        val w = image.cropRect.width()
        val h = image.cropRect.height()

        input.copyPlaneTo(0, w, 1, target.planes[0], w, h)
        // U sits at w*h + 1 in NV21 and at w*h in NV12, so planes[1] gets U and planes[2] gets V.
        if (swapUV) {
            input.copyPlaneTo(w * h + 1, w, 2, target.planes[1], w / 2, h / 2)
            input.copyPlaneTo(w * h, w, 2, target.planes[2], w / 2, h / 2)
        } else {
            input.copyPlaneTo(w * h, w, 2, target.planes[1], w / 2, h / 2)
            input.copyPlaneTo(w * h + 1, w, 2, target.planes[2], w / 2, h / 2)
        }
    }

    class Reusable {
        private var lastOutput: ByteArray? = null
        /**
         * A matching length returns the cached array, so a later image sharing this Reusable
         * overwrites an earlier one's output.
         */
        fun getOutput(length: Int): ByteArray {
            var array = lastOutput
            if (array == null || array.size != length) {
                array = ByteArray(length)
                lastOutput = array
            }
            return array
        }
    }

}

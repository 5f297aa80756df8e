/*
 * Converts a YUV_420_888 camera Image into one semi-planar byte array, with Y first and then
 * interleaved chroma, and can write that array back into another Image's planes. The conversion
 * runs once per frame, on the first call to nv21Bytes or isSwapped, and its boolean records
 * whether V comes before U. A BufferCache supplies the output array and returns the same array for
 * as long as the requested size stays the same, so frames sharing one cache overwrite each other's
 * bytes. copyPlanes reads the converted bytes and scatters them into a destination Image using the
 * source crop size.
 */
package io.unico.internal

import android.graphics.ImageFormat
import android.media.Image
import io.unico.liveness.sdk.customization.OzConfig

/**
 * Converts a camera [Image] (YUV_420_888) into an NV21 or NV12 ByteArray and provides convenience accessors.
 *
 * The class lazily converts when first accessed and caches the result.
 */
internal class CameraFrame(
    private val image: Image,
    private val config: OzConfig,
    private val cacheSet: BufferCache = BufferCache()
) {

    /**
     * NONE means no locking, so the first access must not race across threads; the pair holds the
     * converted array and whether V precedes U.
     */
    private val pairLazy: Lazy<Pair<ByteArray, Boolean>> = lazy(LazyThreadSafetyMode.NONE) {
        computePlanes()
    }

    fun getImage(): Image {
        return image
    }

    private fun computePlanes(): Pair<ByteArray, Boolean> {
        return when (image.format) {
            ImageFormat.YUV_420_888 -> {
                val bytesPerChannel = 1

                // Use the crop rect instead of the full image size
                val crop = image.cropRect
                val width = crop.width()
                val height = crop.height()

                val planes = image.planes
                // A 4:2:0 frame needs width*height luma bytes plus half that for chroma, so a
                // 640x480 crop gives 307200 + 153600 = 460800 bytes.
                val cache = cacheSet.obtain(width * height * bytesPerChannel * 3 / 2)

                // Crop is same as full frame only if these are 0
                val fullFrame =
                    crop.left == 0 &&
                            crop.top == 0 &&
                            width == image.width &&
                            height == image.height

                // Check if UV planes are already NV21 (interleaved)
                val alreadyNV21 = planes[0].rowStride == width &&
                        planes[0].pixelStride == 1 &&
                        planes[1].rowStride == width &&
                        planes[1].pixelStride == 2 &&
                        planes[2].rowStride == width &&
                        planes[2].pixelStride == 2

                // This path skips the layout checks. It copies Y, then one V byte at the chroma
                // start, then w*h/2-1 bytes from the U buffer, which in a V-first interleaved
                // layout continue as U0, V1, U1 and so on.
                if (config.nativeNV && config.swapUV) {
                    val p0 = planes[0].buffer
                    p0.get(cache, 0, width * height) // Y plane
                    val p2 = planes[2].buffer
                    p2.get(cache, width * height, 1) // V
                    val p1 = planes[1].buffer
                    p1.get(cache, width * height + 1, width * height / 2 - 1) // U
                    return Pair(cache, true)
                }

                // The argument order tests whether byte 1 of the V buffer is byte 0 of the U
                // buffer, meaning V comes first in memory.
                if (fullFrame && alreadyNV21 && checkPlanesShared(planes[2], planes[1])) {
                    val p0 = planes[0].buffer
                    p0.get(cache, 0, width * height) // Y plane
                    val p2 = planes[2].buffer
                    p2.get(cache, width * height, 1) // V
                    val p1 = planes[1].buffer
                    p1.get(cache, width * height + 1, width * height / 2 - 1) // U
                    return Pair(cache, true)
                }

                // NV12 order (U first) can be copied directly
                val bl = config.nativeNV ||
                        (fullFrame && alreadyNV21 && checkPlanesShared(planes[1], planes[2]))

                // The same bulk copy with U first yields NV12, so the flag is false.
                if (bl) {
                    planes[0].buffer.get(cache, 0, width * height) // Y plane
                    planes[1].buffer.get(cache, width * height, 1) // U
                    planes[2].buffer.get(cache, width * height + 1, width * height / 2 - 1) // V
                    return Pair(cache, false)
                }

                // Fallback: slow conversion
                copyPlaneCropped(
                    plane = planes[0],
                    cache = cache,
                    outOffset = 0,
                    outPStride = 1,
                    outRStride = 0,
                    crop = crop
                )
                // Chroma goes into interleaved slots, with U at odd offsets and V at even offsets
                // after Y, which gives V-first order and explains the true flag below.
                copyPlaneCropped(
                    plane = planes[1],
                    cache = cache,
                    outOffset = width * height + 1,
                    outPStride = 2,
                    outRStride = 1,
                    crop = crop
                )
                copyPlaneCropped(
                    plane = planes[2],
                    cache = cache,
                    outOffset = width * height,
                    outPStride = 2,
                    outRStride = 1,
                    crop = crop
                )

                Pair(cache, true)
            }

            else -> throw IllegalArgumentException("" + image.format)
        }
    }

    /**
     * Tells whether both planes share memory: a write to byte 1 of [plane] shows up at byte 0 of [other].
     * The original byte is restored afterwards.
     */
    private fun checkPlanesShared(plane: Image.Plane, other: Image.Plane): Boolean {
        // Differing bytes rule out aliasing at once, but equal bytes could be chance, so a probe
        // write follows.
        val buffer = plane.buffer
        if (buffer.get(1) != other.buffer.get(0)) {
            return false
        }
        val original = plane.buffer.get(1)
        // Inverting guarantees a different value; for example 0x10 becomes 0xEF, so seeing it
        // through the other buffer proves shared memory.
        val inverted = original.toInt().inv().toByte()
        return try {
            plane.buffer.put(1, inverted)
            other.buffer.get(0) == inverted
        } catch (e: Exception) {
            false
        } finally {
            // Runs even when the probe throws, so the camera buffer is left as it was.
            try {
                plane.buffer.put(1, original)
            } catch (e: Exception) {
            }
        }
    }

    fun nv21Bytes(): ByteArray = pairLazy.value.first
    fun isSwapped(): Boolean = pairLazy.value.second
    /**
     * These report the full image, while the converted array is sized by the crop rect.
     */
    fun frameWidth(): Int = image.width
    fun frameHeight(): Int = image.height
    /**
     * Image timestamps are in nanoseconds; integer division drops the sub-microsecond part.
     */
    fun timestampMicros(): Long = image.timestamp / 1000

    /**
     * Triggers the conversion if it has not run yet, and takes its dimensions from this frame's
     * crop rather than from the destination image.
     */
    fun copyPlanes(image: Image) {
        val plans = nv21Bytes()
        val width = this.image.cropRect.width()
        val height = this.image.cropRect.height()

        // Y plane
        copyToPlane(plans, 0, width, 1, image.planes[0], width, height)

        val frameSize: Int = width * height
        val uvWidth = width / 2
        val uvHeight = height / 2
        // The chroma order written matches the order the conversion produced, so the planes get
        // back their own bytes.
        if (this.isSwapped()) {
            // NV21: V then U
            copyToPlane(plans, frameSize + 1, width, 2, image.planes[1], uvWidth, uvHeight)
            copyToPlane(plans, frameSize, width, 2, image.planes[2], uvWidth, uvHeight)
        } else {
            // NV12: U then V
            copyToPlane(plans, frameSize, width, 2, image.planes[1], uvWidth, uvHeight)
            copyToPlane(plans, frameSize + 1, width, 2, image.planes[2], uvWidth, uvHeight)
        }
    }

    // The plane copies of PlaneBufferUtils, under the names and parameters used here.
    private fun copyPlaneCropped(plane: Image.Plane, cache: ByteArray, outOffset: Int, outPStride: Int, outRStride: Int,
                                 crop: android.graphics.Rect) =
        PlaneBufferUtils.extractPlaneCropped(plane, cache, outOffset, outPStride, outRStride, crop)

    private fun copyToPlane(source: ByteArray, offset: Int, rowStride: Int, pixelStride: Int, plane: Image.Plane,
                            width: Int, height: Int) =
        PlaneBufferUtils.copyPlane(source, offset, rowStride, pixelStride, plane, width, height)

    class BufferCache {
        private var cache: ByteArray? = null

        // The buffer is reallocated only when the size changes, and a reused array keeps its
        // previous contents until it is overwritten.
        fun obtain(cacheSize: Int): ByteArray {
            var buffer = cache
            if (buffer == null || buffer.size != cacheSize) {
                buffer = ByteArray(cacheSize)
                cache = buffer
            }
            return buffer
        }
    }
}

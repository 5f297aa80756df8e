/*
 * Converts an NV12 camera frame into a FLOAT32 TensorImage sized for a model. It may first shrink
 * the frame by a power of two, then turns it to RGBA with the RenderScript YUV-to-RGB intrinsic,
 * and finally rotates and resizes it with TensorFlow Lite image ops. The first call only creates
 * the RenderScript context and script, and returns null. Native allocations, the sample buffer and
 * the RGBA bitmap are cached and rebuilt only when the needed size changes. Code touching them
 * runs under the instance lock, and a call that finds the handler destroyed returns null.
 */
package io.unico.liveness.sdk.media

import android.graphics.Bitmap
import android.graphics.Canvas
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicYuvToRGB
import android.util.Size

import io.unico.liveness.sdk.core.CoreInternal

import kotlin.math.max

import org.tensorflow.lite.DataType
import org.tensorflow.lite.support.image.ImageProcessor
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.support.image.ops.ResizeOp
import org.tensorflow.lite.support.image.ops.Rot90Op

internal class ImageHandler {

    enum class Orientation(val value: Int, val swap: Boolean) {
        R90(90, true),
        R0(0, true),
        R270(270, true)
    }

    private var allocationInput: Pair<Allocation, Bitmap>? = null
    private var allocationOutput: Triple<Allocation, Bitmap, Canvas>? = null
    private var allocationYuv: Allocation? = null
    private var allocationTflite: Pair<Allocation?, ByteArray>? = null
    lateinit var renderScript: RenderScript
    lateinit var scriptYuvToRgb: ScriptIntrinsicYuvToRGB
    /**
     * Set once by destroy and checked under the lock, so later conversions stop instead of
     * touching released allocations.
     */
    private var destroyed = false
    private var sampleArray: ByteArray? = null

    @Synchronized
    fun destroy() {
        if (!destroyed) {
            destroyed = true
            allocationYuv?.destroy()
            allocationYuv = null
            allocationInput?.also {
                it.first.destroy()
                it.second.recycle()
            }
            allocationInput = null
            allocationOutput?.also {
                it.first.destroy()
                it.second.recycle()
            }
            allocationOutput = null
            allocationTflite?.also {
                it.first?.destroy()
            }
            allocationTflite = null
            if (this::scriptYuvToRgb.isInitialized) scriptYuvToRgb.destroy()
            if (this::renderScript.isInitialized) renderScript.destroy()
        }
    }

    fun imageToTensorImage(image: NV12Image, targetSize: Size, orientation: Orientation): TensorImage? {
        // This call only builds the context and a 4-channel byte script, then returns null, so the
        // caller drops this frame.
        if (!this::renderScript.isInitialized) {
            renderScript = RenderScript.create(CoreInternal.context.applicationContext)
            scriptYuvToRgb = ScriptIntrinsicYuvToRGB.create(renderScript, Element.U8_4(renderScript))
            return null
        }

        try {
            // This is log2 of the largest power of two not above the longer image side divided by
            // the longer target side. For 1920x1080 to 256x256, 1920/256 = 7, highestOneBit gives
            // 4, and the factor is 2. A frame smaller than the target gives ratio 0 and 32
            // trailing zeros, which takeIf turns into null.
            val sampleFactor = Integer.numberOfTrailingZeros(
                Integer.highestOneBit(
                    max(image.width, image.height) / max(
                        targetSize.width, targetSize.height
                    )
                )
            ).takeIf { it in 0 until 31 }

            val sampleShift: Int = sampleFactor?.let {
                // Tries the factor and then halves it, stopping before 0. A shift s is accepted
                // when width is a multiple of 2^(s+2) and height a multiple of 2^(s+1). For
                // 1920x1080 and s = 2, both 1920 % 16 and 1080 % 8 are 0, so the frame becomes
                // 480x270.
                val loop = generateSequence(sampleFactor) { it / 2 }.takeWhile { it > 0 }.iterator()
                var shift: Int? = null
                var isDividableWidth = false
                var isDividableHeight = false
                while (loop.hasNext() && !(isDividableWidth && isDividableHeight)) {
                    shift = loop.next()
                    isDividableWidth = image.width and (1 shl (shift + 2)) - 1 == 0
                    isDividableHeight = image.height and (1 shl (shift + 1)) - 1 == 0
                }
                // No shift fits both dimensions: fall back to no sampling
                if (isDividableWidth && isDividableHeight) shift else null
            } ?: 0

            val imageSize = Size(image.width shr sampleShift, image.height shr sampleShift)

            val yuvArray = image.array
            var yuvAllocation: Allocation? = null

            // Returns the cached RGBA bitmap, and holding the lock keeps destroy from releasing
            // allocations while they are in use.
            val bitmap = synchronized(this) {
                if (destroyed) throw DestroyException()

                // =========== fill yuv allocation
                yuvAllocation = allocationYuv
                // NV12 holds a full-size Y plane plus interleaved UV at a quarter of that size, so
                // 480x270 needs 480*270*3/2 = 194400 bytes.
                val yuvBytes = imageSize.width * imageSize.height * 3 / 2
                // Create a new allocationYuv only if the appropriate one doesn't exist or has the wrong size
                if (yuvAllocation == null || yuvAllocation!!.type.x != yuvBytes) {
                    yuvAllocation?.destroy()
                    yuvAllocation = Allocation.createSized(
                        renderScript,
                        Element.U8(renderScript),
                        yuvBytes
                    )

                    allocationYuv = yuvAllocation
                }

                // When sampling, the frame is first shrunk into the reused sample buffer, because
                // the allocation is sized for the sampled frame and not for the source array.
                if (sampleShift > 0) {
                    sampleArray = sampleArray.let {
                        val sampleBytes = imageSize.width * imageSize.height * 3 / 2
                        if (it == null || it.size != sampleBytes) {
                            ByteArray(sampleBytes)
                        } else it
                    }.also {
                        yuvArray.sampleNV12To(it, image.width, image.height, sampleShift)
                        yuvAllocation!!.copyFrom(it)
                    }
                } else {
                    yuvAllocation!!.copyFrom(yuvArray)
                }
                // ========== (initialize) input allocation, bitmap
                var input = allocationInput
                // The old allocation and bitmap are released before they are replaced, so their
                // native memory is freed.
                if (input == null || input.second.width != imageSize.width || input.second.height != imageSize.height) {
                    input?.let {
                        it.first.destroy()
                        it.second.recycle()
                    }
                    val bmp = Bitmap.createBitmap(
                        imageSize.width, imageSize.height, Bitmap.Config.ARGB_8888
                    )
                    input = Pair(Allocation.createFromBitmap(renderScript, bmp), bmp)
                    allocationInput = input
                }
                input!!.apply {
                    val (inputAllocation, bmp) = this

                    // Run processing pipeline
                    synchronized(this@ImageHandler.scriptYuvToRgb) {
                        this@ImageHandler.scriptYuvToRgb.setInput(yuvAllocation)
                        this@ImageHandler.scriptYuvToRgb.forEach(inputAllocation)
                    }
                    inputAllocation.copyTo(bmp)
                }.second
            }

            val imageProcessor = ImageProcessor.Builder().apply {
                when(orientation){
                    // These ops reorganize the buffer to match the model
                    Orientation.R270 -> add(Rot90Op(-3))
                    Orientation.R90 -> add(Rot90Op(-1))
                    else -> {}
                }
                add(ResizeOp(targetSize.height, targetSize.width, ResizeOp.ResizeMethod.BILINEAR))
            }.build()

            // Loading happens under the lock so destroy cannot recycle the shared bitmap while it
            // is being read.
            return synchronized(this) {
                if (destroyed) throw DestroyException()
                TensorImage(DataType.FLOAT32).run {
                    load(bitmap)
                    imageProcessor.process(this)
                }
            }

        } catch (e: DestroyException) {
            // Reached when destroy ran before or during this call, so the frame is skipped instead
            // of failing.
            return null
        }
    }

    class DestroyException : Exception()
}

/*
 * Thin wrappers check array and buffer bounds in Kotlin, then pass plane copying, cropping,
 * byte-pair swapping and NV12 downsampling to native code. Each native call returns a success
 * Boolean, and checkRun turns false into a RuntimeException. Buffers handed to native code must be
 * direct, because only direct buffers expose their memory to JNI.
 */
package io.unico.liveness.sdk.media

import android.graphics.Rect
import android.media.Image

import io.unico.liveness.sdk.core.NativeLibWrapper

import java.nio.Buffer
import java.nio.ByteBuffer

fun Image.Plane.extractTo(
    target: ByteArray,
    targetOffset: Int,
    targetRowStride: Int,
    sampleShift: Int,
    crop: Rect
) =
    require(buffer.isDirect) {
        "Non-direct source buffer"
    }.apply {
        // require returns Unit, so apply only places this size check after the direct-buffer
        // check.
        require(target.size >= ((crop.width() shr sampleShift) * (crop.height() shr sampleShift) - 1) * targetRowStride + targetOffset + 1) {
            "Invalid target array size"
        }
        checkRun {
            NativeLibWrapper.extractPlaneCropped(
                buffer,
                rowStride,
                pixelStride,
                crop.left,
                crop.top,
                crop.right,
                crop.bottom,
                target,
                targetOffset,
                targetRowStride,
                sampleShift
            )
        }
    }


fun ByteArray.copyPlaneTo(
    offset: Int,
    rowStride: Int,
    pixelStride: Int,
    plane: Image.Plane,
    width: Int,
    height: Int
) {
    // The last byte read is offset + (height-1)*rowStride + (width-1)*pixelStride. For width 4,
    // height 2, rowStride 8, pixelStride 2 and offset 0, that is index 14, so 15 bytes are needed.
    require(size >= (height - 1) * rowStride + offset + (width - 1) * pixelStride + 1) {
        "Invalid source array size"
    }

    require(plane.buffer.isDirect) {
        "Non-direct target buffer"
    }

    checkRun {
        NativeLibWrapper.copyPlane(
            this,
            offset,
            rowStride,
            pixelStride,
            plane.buffer,
            plane.rowStride,
            plane.pixelStride,
            width,
            height
        )
    }
}

fun ByteBuffer.putPairsSwapped(source: ByteArray, sourceOffset: Int, count: Int) {
    require(source.size >= sourceOffset + 2 * count) {
        "Invalid source array size"
    }

    require(isDirect) {
        "Non-direct target buffer"
    }

    // Writing starts at the buffer's current position, and each pair takes 2 bytes.
    val startOffset = position()
    require(capacity() >= startOffset + 2 * count) {
        "Invalid target buffer size"
    }

    // Afterwards the position moves past the 2*count written bytes. It is set through Buffer so
    // the call binds to Buffer.position and not to the covariant ByteBuffer override that older
    // runtimes lack.
    checkRun { NativeLibWrapper.putPairsSwapped(this, startOffset, source, sourceOffset, count) }

    (this as Buffer).position(startOffset + 2 * count)
}

fun ByteArray.sampleNV12To(target: ByteArray, width: Int, height: Int, shift: Int) {
    require(size >= width * height * 3 / 2) {
        "Invalid source array size"
    }

    // For example, 1920x1080 with shift 2 needs 480*270*3/2 = 194400 target bytes.
    require(target.size >= (width shr shift) * (height shr shift) * 3 / 2) {
        "Invalid target array size"
    }

    checkRun { NativeLibWrapper.sampleNV12(target, this, width, height, shift) }
}

private inline fun checkRun(run: () -> Boolean) {
    if (!run()) throw RuntimeException("JNI error")
}

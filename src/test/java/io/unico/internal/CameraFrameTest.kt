package io.unico.internal

import android.graphics.ImageFormat
import android.media.Image
import io.unico.liveness.sdk.customization.OzConfig
import java.nio.ByteBuffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CameraFrameTest {
    private class Plane(private val buffer: ByteBuffer, private val pixelStride: Int, private val rowStride: Int) : Image.Plane() {
        override fun getRowStride() = rowStride
        override fun getPixelStride() = pixelStride
        override fun getBuffer() = buffer
    }

    private class Frame(private val planes: Array<Image.Plane>) : Image() {
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = 4
        override fun getHeight() = 2
        override fun getTimestamp() = 5_000L
        override fun getPlanes() = planes
        override fun close() = Unit
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getCropRect() = android.graphics.Rect(0, 0, 4, 2)
    }

    // A camera frame whose chroma planes share one interleaved V/U buffer is already NV21: Y, then V and U.
    @Test
    fun sharedChromaPlanesGiveNv21() {
        val y = byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8)
        val vu = byteArrayOf(20, 10, 21, 11)
        val v = ByteBuffer.wrap(vu, 0, 4).slice()
        val u = ByteBuffer.wrap(vu, 1, 3).slice()
        val frame = CameraFrame(Frame(arrayOf(Plane(ByteBuffer.wrap(y), 1, 4), Plane(u, 2, 4), Plane(v, 2, 4))), OzConfig())

        assertArrayEquals(y + vu, frame.nv21Bytes())
        assertTrue(frame.isSwapped())
    }
}

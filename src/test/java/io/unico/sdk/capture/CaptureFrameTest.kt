package io.unico.sdk.capture

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.Image
import android.util.Base64
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceLandmark
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CaptureFrameTest {
    // A 480x640 frame at scale 1, limits at the frame's edges.
    private val frame = UnicoCheckCameraImplprepareCamera1(480f, 640f, 1f, 0f, 0f, 480f, 640f)

    private fun face(leftEye: PointF, rightEye: PointF) = Face(
        listOf(
            FaceLandmark(FaceLandmark.LEFT_EYE, leftEye),
            FaceLandmark(FaceLandmark.RIGHT_EYE, rightEye),
            FaceLandmark(FaceLandmark.NOSE_BASE, PointF((leftEye.x + rightEye.x) / 2, leftEye.y + 60))
        ),
        0.1f, 0.9f, 0.9f
    )

    @Test
    fun checkFaceTakesOnlyAFaceCentredAtTheRightDistance() {
        val selfie = Environment(frame, true)
        assertTrue(selfie.checkFace(face(PointF(300f, 250f), PointF(180f, 250f))))
        // eyes too close together (face too far), too far apart (too near), too high, head tilted
        assertFalse(selfie.checkFace(face(PointF(270f, 250f), PointF(210f, 250f))))
        assertFalse(selfie.checkFace(face(PointF(340f, 250f), PointF(140f, 250f))))
        assertFalse(selfie.checkFace(face(PointF(300f, 100f), PointF(180f, 100f))))
        assertFalse(selfie.checkFace(face(PointF(300f, 230f), PointF(180f, 270f))))
        // a document frame wants the eyes in the upper half
        val document = Environment(frame, false)
        assertTrue(document.checkFace(face(PointF(300f, 250f), PointF(180f, 250f))))
        assertFalse(document.checkFace(face(PointF(300f, 400f), PointF(180f, 400f))))
    }

    @Test
    fun checkFaceTurnsDownAFaceWithoutEyeOrNoseLandmarks() {
        val turned = Face(listOf(FaceLandmark(FaceLandmark.LEFT_EYE, PointF(300f, 250f))), 0.1f, 0.9f, 0.9f)
        assertFalse(Environment(frame, true).checkFace(turned))
    }

    private class Plane(private val bytes: ByteArray, private val row: Int, private val pixel: Int) : Image.Plane() {
        override fun getRowStride() = row
        override fun getPixelStride() = pixel
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
    }

    // An 8x4 YUV_420_888 frame of one orange.
    private class OrangeFrame : Image() {
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = 8
        override fun getHeight() = 4
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes(): Array<Image.Plane> = arrayOf(
            Plane(ByteArray(32) { 120 }, 8, 1), Plane(ByteArray(8) { 60 }, 4, 1), Plane(ByteArray(8) { -56 }, 4, 1)
        )
        override fun close() {}
    }

    @Test
    fun aCameraFrameBecomesARotatedBitmapAndABase64Jpeg() {
        val bitmap = AcessoBioConfigJsonHostInfo.convertImage(OrangeFrame(), 90, true, RuntimeEnvironment.getApplication())
        assertEquals(4, bitmap.width)
        assertEquals(8, bitmap.height)
        val upright = AcessoBioConfigJsonHostInfo.convertImage(OrangeFrame(), 0, false, RuntimeEnvironment.getApplication())
        assertEquals(Color.rgb(220, 91, 0), upright.getPixel(1, 1))
        assertTrue(Base64.decode(AcessoBioConfigJsonHostInfo.toBase64Jpeg(bitmap, true), Base64.NO_WRAP).isNotEmpty())
        assertTrue(bitmap.isRecycled)
        assertNull(AcessoBioConfigJsonHostInfo.toBase64Jpeg(null, false))
    }
}

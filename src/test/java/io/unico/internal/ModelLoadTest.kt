package io.unico.internal

import android.graphics.Bitmap
import android.graphics.Color
import java.util.concurrent.ExecutionException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import io.unico.liveness.sdk.core.OzLivenessSDK as CoreOzLivenessSDK

@RunWith(RobolectricTestRunner::class)
class ModelLoadTest {
    // The model's asset name and the load-error text both come from tables that the first commit holds
    // blank: the load fails on its thread, and predict gets that failure from the interpreter future.
    @Test
    fun scoreModelGetsTheFailedModelLoad() {
        CoreOzLivenessSDK.init(RuntimeEnvironment.getApplication(), emptyList())

        val failure = runCatching { BitmapScoreModel().predict(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)) }
            .exceptionOrNull()

        assertTrue(failure is ExecutionException)
        assertTrue(failure!!.cause!!.stackTrace.any { it.className.startsWith(TfLitePredictor::class.java.name) })
    }

    // The environment classifier (the podium model's twin): its output layout asset and its model are not in the
    // project and its model name is in a blank table, so a frame is resized and gives no outputs.
    @Test
    fun environmentClassifierGivesNoOutputsWithoutItsModel() {
        val classifier = isVirtualEnvironmentDetected(RuntimeEnvironment.getApplication())

        val outputs = classifier.classifyBitmap(Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888))

        assertTrue(outputs.isEmpty())
    }

    // A frame of another shape than the model input is fitted whole with bars: a 4x2 frame in a 4x4 input keeps
    // its full width in the middle rows and leaves the top and bottom rows empty.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun letterboxFitsTheWholeFrameWithBars() {
        val frame = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }

        val boxed = FaceAligner.letterbox(frame, 4, 4)

        assertEquals(listOf(0, Color.RED, Color.RED, 0), (0 until 4).map { boxed.getPixel(0, it) })
        assertEquals(Color.RED, boxed.getPixel(3, 2))
    }
}

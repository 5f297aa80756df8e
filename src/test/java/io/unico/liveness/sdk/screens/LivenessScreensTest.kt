package io.unico.liveness.sdk.screens

import android.app.Activity
import android.graphics.RectF
import io.unico.liveness.sdk.core.LivenessResult
import io.unico.liveness.sdk.core.LivenessResultContract
import io.unico.liveness.sdk.core.OzLivenessSDK
import io.unico.liveness.sdk.core.model.OzAbstractMedia
import io.unico.liveness.sdk.core.model.OzAction
import io.unico.liveness.sdk.core.model.OzMediaTag
import io.unico.liveness.sdk.databinding.ActivityLogBinding
import io.unico.liveness.sdk.logging.OzLogger
import io.unico.liveness.sdk.logging.OzLogging
import io.unico.liveness.sdk.security.LicenseSource
import io.unico.liveness.sdk.system.FileHelper
import io.unico.liveness.sdk.utils.flipHorizontal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LivenessScreensTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        OzLivenessSDK.init(context, listOf(LicenseSource.LicenseAssetId(0)))
    }

    @Test
    fun captureScreenOpensFromTheStartIntentAndReturnsTheLicenceError() {
        val contract = LivenessResultContract()
        val intent = contract.createIntent(context, listOf(OzAction.Smile, OzAction.Scan))
        assertEquals(LivenessActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(LivenessActivity::class.java, intent).setup().get()

        assertEquals(listOf(OzAction.Smile, OzAction.Scan), activity.actions)
        assertTrue(activity.isFinishing)
        val result = contract.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        assertTrue(result is LivenessResult.Error)
        assertEquals(30, (result as LivenessResult.Error).code)
        assertTrue(result.message!!.startsWith("License is not initialized (License error. License not found"))
    }

    @Test
    fun resultCodesMapToSuccessTimeoutUserClosedAndError() {
        val contract = LivenessResultContract()
        val video = OzAbstractMedia.OzVideo(OzMediaTag.VideoSelfieSmile, "/tmp/v.mp4", hash = "abc")
        val activity = Robolectric.buildActivity(LivenessActivity::class.java).get()
        activity.finish(Activity.RESULT_OK, null, arrayOf(video))
        val data = shadowOf(activity).resultIntent

        assertEquals(LivenessResult.Success(listOf(video)), contract.parseResult(Activity.RESULT_OK, data))
        assertEquals(listOf(video), OzLivenessSDK.getResultFromIntent(data))
        assertEquals(LivenessResult.Timeout, contract.parseResult(12, null))
        assertEquals(LivenessResult.UserClosed, contract.parseResult(13, null))
        assertEquals(LivenessResult.Error(5, null), contract.parseResult(5, null))
    }

    @Test
    fun logScreenShowsTheLogFile() {
        OzLivenessSDK.config.logging = OzLogging(allowFileLogging = true)
        OzLogger.log("test", "capture started")
        val deadline = System.currentTimeMillis() + 10_000
        while (!FileHelper.getLogFile().readText().contains("capture started") && System.currentTimeMillis() < deadline) Thread.sleep(50)

        val activity = Robolectric.buildActivity(LogActivity::class.java).setup().get()

        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
        val binding = ActivityLogBinding.bind(content!!.getChildAt(0))
        assertTrue(binding.logText.text.toString(), binding.logText.text.contains("test: [") && binding.logText.text.contains("capture started"))
    }

    // A writer that starts while the log file holds earlier lines adds its lines after them.
    @Test
    fun logWriterKeepsTheEarlierLines() {
        OzLivenessSDK.config.logging = OzLogging(allowFileLogging = true)
        OzLogger.clearLog()
        FileHelper.getLogFile().writeText("earlier line\n")
        OzLogger.log("test", "later line")
        val deadline = System.currentTimeMillis() + 10_000
        while (!FileHelper.getLogFile().readText().contains("later line") && System.currentTimeMillis() < deadline) Thread.sleep(50)

        assertTrue(FileHelper.getLogFile().readText().startsWith("earlier line"))
    }

    @Test
    fun theFaceBoxMirroredAboutTheCentreKeepsLeftBeforeRight() {
        assertEquals(RectF(60f, 20f, 190f, 80f), RectF(10f, 20f, 140f, 80f).flipHorizontal(100))
    }
}

package io.unico.sdk.capture

import android.app.Activity
import io.unico.liveness.dorothy.presentation.DorothyActivity
import io.unico.liveness.sdk.core.OzLivenessSDK
import io.unico.liveness.sdk.core.model.OzAction
import io.unico.liveness.sdk.screens.LivenessActivity
import io.unico.liveness.sdk.security.LicenseSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LivenessCaptureFlowTest {
    @Test
    fun launchOpensTheLivenessScreenAndHandsACancelToTheHandlerThenCloses() {
        OzLivenessSDK.init(RuntimeEnvironment.getApplication(), listOf(LicenseSource.LicenseAssetId(0)))
        val controller = Robolectric.buildActivity(DorothyActivity::class.java).create()
        val activity = controller.get()
        val results = mutableListOf<CaptureResult<EncodedMedia>>()
        val handler = object : CaptureResultHandler {
            override fun onResult(result: CaptureResult<EncodedMedia>, config: CaptureReleaseConfig, finish: () -> Unit) {
                results += result
            }
        }
        val flow = LivenessCaptureFlow(activity, listOf(OzAction.Smile), handler, object : ResultValidator {
            override fun isRejected(identifier: String, content: Map<String, Map<String, String>>) = true
        })
        controller.start().resume()

        flow.launch()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LivenessActivity::class.java.name, started.intent.component!!.className)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)

        val failure = results.single() as CaptureResult.Failure<*>
        assertEquals(Activity.RESULT_CANCELED, failure.error.code)
        assertTrue(activity.isFinishing)
    }
}

/*
 * Starts the liveness capture activity for a list of actions and routes its result back. The
 * launcher is registered when the flow is constructed, so the flow must be built before its
 * activity starts. launch() sends the start intent built from the actions. The callback maps the
 * returned data into a CaptureResult and hands it to handleResult, and a result that is not a
 * success finishes the activity right away.
 */
package io.unico.sdk.capture

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import io.unico.liveness.dorothy.presentation.DorothyActivity
import io.unico.liveness.sdk.core.OzLivenessSDK
import io.unico.liveness.sdk.core.model.OzAction

import o.c_2

class LivenessCaptureFlow(
    private val activity: DorothyActivity,
    private val actions: List<OzAction>,
    private val resultHandler: CaptureResultHandler?,
    private val resultValidator: ResultValidator
) : CaptureFlow() {

    private val start: ActivityResultLauncher<Intent> = activity.registerForActivityResult(c_2.q()) {
        val result = CaptureResultMapper(ActivityResultData(it.km_()))
            .map(it.NEJ1SK1WXIGI7EY())
            .also(::handleResult)

        // A success leaves the activity open; the handler closes it later through FinishCallback.
        if (result !is CaptureResult.Success<*>)
            activity.finish()
    }

    fun launch() {
        start.launch(OzLivenessSDK.createStartIntent(actions))
    }

    private fun handleResult(
        result: CaptureResult<EncodedMedia>
    ) {
        if (
            FeatureToggles.Companion.isResultValidationEnabled() &&
            result is CaptureResult.Success<EncodedMedia> &&
            resultValidator.isRejected(
                result.value().identifier(),
                result.value().content()
            )
        ) handleResult(CaptureResult.Failure(43))
        else resultHandler?.onResult(
            result,
            createConfig(),
            FinishCallback(this)
        )
    }

    private class FinishCallback(
        private val flow: LivenessCaptureFlow
    ) : () -> Unit {
        override fun invoke() = finishActivity()

        fun finishActivity() = flow.run { activity }.finish()
    }

    private companion object {
        fun createConfig(): CaptureReleaseConfig =
            CaptureReleaseConfig(CaptureFlow.defaultSettings(), null, null, null)
    }
}

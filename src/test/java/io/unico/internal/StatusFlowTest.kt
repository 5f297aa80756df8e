package io.unico.internal

import io.unico.liveness.sdk.R
import io.unico.liveness.sdk.core.OzLivenessSDK
import io.unico.liveness.sdk.podium.entity.AnalysisResult
import io.unico.liveness.sdk.screens.presentation.LivenessMVPContract
import io.unico.liveness.sdk.screens.presentation.LivenessPresenter
import io.unico.liveness.sdk.security.LicenseSource
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// A liveness view that records each call with its first argument.
internal fun recordingView(calls: MutableList<String>): LivenessMVPContract.View =
    Proxy.newProxyInstance(LivenessMVPContract.View::class.java.classLoader, arrayOf(LivenessMVPContract.View::class.java)) { _, method, args ->
        calls += method.name + args.orEmpty().take(1).joinToString(prefix = "(", postfix = ")")
        null
    } as LivenessMVPContract.View

@RunWith(RobolectricTestRunner::class)
class StatusFlowTest {
    // The liveness screen's presenter collects its inspector's results through the status-flow pieces:
    // on start the face frame gets the inspector's width (0.6 without one), then each result is handled.
    private val calls = mutableListOf<String>()

    private fun presenter(): LivenessPresenter {
        OzLivenessSDK.init(RuntimeEnvironment.getApplication(), listOf(LicenseSource.LicenseAssetId(0)))
        return LivenessPresenter.create(recordingView(calls), CoroutineScope(Dispatchers.Unconfined))
    }

    @Test
    fun presenterHandlesTheCollectedResults() {
        val presenter = presenter()

        runBlocking {
            flowOf<AnalysisResult>(AnalysisResult.NoFace).onStart(StatusChangeHandler(presenter)).collect(StatusFlowCollector(presenter))
        }

        assertEquals(listOf("updateFrameRelativeHeight(0.6)", "setFaceFitted(false)", "updateHint(${R.string.action_hint_no_face})"), calls)
    }

    // The licence-check hint shows only while an online licence activation runs (none for an asset licence).
    @Test
    fun licenceHintWaitsForAnOnlineActivation() {
        val presenter = presenter()

        runBlocking { SetMediaSetLambda(presenter).invoke(this) }

        assertEquals(emptyList<String>(), calls)
    }
}

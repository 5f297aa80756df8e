package io.unico.internal

import io.unico.liveness.sdk.analysis.ondevice.OnDeviceAnalyzer
import io.unico.liveness.sdk.core.OzLivenessSDK
import io.unico.liveness.sdk.security.LicenseSource
import io.unico.liveness.sdk.system.FileHelper
import java.io.UnsupportedEncodingException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnalysisEngineTest {
    // The engine is made over the SDK's own service and config; its class decodes a text from a blank
    // table when it loads, so it stops there, before any analysis runs.
    @Test
    fun engineStopsAtItsBlankTableWhenItLoads() {
        OzLivenessSDK.init(RuntimeEnvironment.getApplication(), listOf(LicenseSource.LicenseAssetId(0)))
        val error = assertThrows(ExceptionInInitializerError::class.java) {
            AnalysisEngine(OzLivenessSDK.service, EventLogger, OnDeviceAnalyzer, OzLivenessSDK.config, CoroutineScope(Dispatchers.IO), FileHelper)
        }
        assertTrue(error.cause is UnsupportedEncodingException)
    }
}

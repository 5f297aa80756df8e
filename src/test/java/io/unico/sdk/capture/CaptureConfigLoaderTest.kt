package io.unico.sdk.capture

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CaptureConfigLoaderTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val errors = mutableListOf<CaptureActionListenerPlugin>()
    private val loader = ConfigLoader { errors += it }

    @Test
    fun loadConfigReadsTheAssetIntoTheProjectCredentials() {
        val config = loader.loadConfig(context, "acessobio-config.json")!!
        assertEquals("4410", config.projectNumber)
        assertEquals("capture-demo", config.projectId)
        assertEquals("1:4410:android:c0ffee", config.mobileSdkAppId)
        assertEquals("br.com.renrevio", config.bundleIdentifier)
        assertEquals("http://127.0.0.1:8089", config.hostInfo)
        assertEquals("key-4410", config.hostKey)
        assertEquals(emptyList<CaptureActionListenerPlugin>(), errors)
    }

    @Test
    fun emptyPathMissingAndBrokenFilesAreReported() {
        assertNull(loader.loadConfig(context, ""))
        assertNull(loader.loadConfig(context, "no-such-config.json"))
        assertNull(loader.loadConfig(context, "broken-config.json"))
        assertEquals(
            listOf(CaptureActionListenerPlugin.EMPTY_PATH, CaptureActionListenerPlugin.READ_FAILED,
                CaptureActionListenerPlugin.READ_FAILED),
            errors
        )
    }
}

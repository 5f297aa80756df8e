package io.unico.sdk.capture

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.facetec.sdk.FaceTecSessionActivity
import com.facetec.sdk.FaceTecSessionResult
import com.facetec.sdk.FaceTecSessionStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FaceScanSessionTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun launcherStartsTheSessionAndHandsBackItsResult() {
        val results = mutableListOf<FaceTecSessionResult>()
        var errors = 0
        FaceScanSessionLauncher("session-token-1", context, { results += it }, { errors++ })
        assertEquals("session-token-1", FaceTecSessionActivity.getPendingSessionToken())

        val scan = FaceTecSessionResult(FaceTecSessionStatus.SESSION_COMPLETED_SUCCESSFULLY, "scan64", arrayOf("a"), arrayOf())
        val callback = FaceTecSessionActivity.finishSession(scan)
        assertTrue(callback.isCancelled)
        assertSame(scan, results.single())
        assertEquals(0, errors)
    }
}

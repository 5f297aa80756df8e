package io.unico.sdk.capture

import android.content.Context
import com.facetec.sdk.FaceTecSessionActivity
import com.facetec.sdk.FaceTecSessionResult
import com.facetec.sdk.FaceTecSessionStatus
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FaceScanSessionTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun scan(status: FaceTecSessionStatus, faceScan: String = "scan64") =
        FaceTecSessionResult(status, faceScan, arrayOf("audit64"), arrayOf("low64"))

    @Test
    fun launcherStartsTheSessionAndHandsBackItsResult() {
        val results = mutableListOf<FaceTecSessionResult>()
        var errors = 0
        FaceScanSessionLauncher("session-token-1", context, { results += it }, { errors++ })
        assertEquals("session-token-1", FaceTecSessionActivity.getPendingSessionToken())

        val scan = scan(FaceTecSessionStatus.SESSION_COMPLETED_SUCCESSFULLY)
        val callback = FaceTecSessionActivity.finishSession(scan)
        assertTrue(callback.isCancelled)
        assertSame(scan, results.single())
        assertEquals(0, errors)
    }

    @Test
    fun sessionProcessorStopsAtItsHolderBlankTable() {
        // the processor's base, SessionResultHolder, decodes its three texts from a table that the first commit
        // holds blank when the class initialises, before the FaceTec session is launched
        val error = assertThrows(ExceptionInInitializerError::class.java) {
            FaceScanSessionProcessor("session-token-3", context, {}, { _, _ -> }, { _, _, _ -> false })
        }
        assertTrue(error.cause is ArrayIndexOutOfBoundsException)
        assertTrue(error.cause!!.stackTrace.any { it.className == SessionResultHolder::class.java.name && it.methodName == "<clinit>" })
    }

    private class Run(val scanAnswer: (FaceScanRequest) -> FaceScanResponse) {
        val sent = mutableListOf<FaceScanRequest>()
        val passed = mutableListOf<Boolean>()
        val errors = mutableListOf<Int>()
        val completed = mutableListOf<LivenessSessionResult>()

        fun start(context: Context) = FaceTecLivenessProcessor(
            "session-token-2", context, 7,
            { request -> sent += request; scanAnswer(request) },
            { errors += it.code }, { passed += it }, { _, summary -> completed += summary },
            "session-token-2", CaptureFlow(), FaceScanMapper(), FaceScanChecker(), Dispatchers.Unconfined
        )
    }

    @Test
    fun livenessProcessorSendsAPassedScanAndFaceTecGoesOn() {
        val run = Run { FaceScanResponse(true, "blob-for-" + it.encodedFaceScan()) }
        run.start(context)
        val callback = FaceTecSessionActivity.finishSession(scan(FaceTecSessionStatus.SESSION_COMPLETED_SUCCESSFULLY))

        assertEquals("audit64", run.sent.single().auditTrailImage())
        assertEquals(listOf(true), run.passed)
        assertEquals("blob-for-scan64", callback.scanResultBlob)
        assertFalse(callback.isCancelled)
        assertTrue(run.errors.isEmpty() && run.completed.isEmpty())
    }

    @Test
    fun livenessProcessorEndsOnACancelledSessionAFailedOrAnEmptyScan() {
        val cancelled = Run { throw AssertionError("nothing is sent") }
        cancelled.start(context)
        assertTrue(FaceTecSessionActivity.finishSession(scan(FaceTecSessionStatus.USER_CANCELLED)).isCancelled)
        assertEquals(LivenessSessionResult(FaceTecSessionStatusInfo(FaceTecSessionStatus.USER_CANCELLED), 7, 0, false),
            cancelled.completed.single())

        val failed = Run { FaceScanResponse(false, null) }
        failed.start(context)
        assertTrue(FaceTecSessionActivity.finishSession(scan(FaceTecSessionStatus.SESSION_COMPLETED_SUCCESSFULLY)).isCancelled)
        assertEquals(listOf(false), failed.passed)
        assertEquals(1, failed.completed.size)

        val empty = Run { throw AssertionError("an empty scan is not sent") }
        empty.start(context)
        assertTrue(FaceTecSessionActivity.finishSession(scan(FaceTecSessionStatus.SESSION_COMPLETED_SUCCESSFULLY, "")).isCancelled)
        assertEquals(listOf(43), empty.errors)
    }
}

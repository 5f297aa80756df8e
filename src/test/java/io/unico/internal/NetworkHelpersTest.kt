package io.unico.internal

import com.google.gson.Gson
import io.unico.liveness.sdk.logging.NtpHelper
import io.unico.liveness.sdk.network.api.ApiFactory
import io.unico.liveness.sdk.network.model.Token
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The class of this package where the deepest cause of a failure was thrown.
internal fun originOf(failure: Throwable?): String =
    generateSequence(failure) { it.cause }.last().stackTrace.first { it.className.startsWith("io.unico.internal") }.className

@RunWith(RobolectricTestRunner::class)
class NetworkHelpersTest {

    // The token interceptor first checks the request's path against a path that the first commit keeps in a
    // hidden table, so a request stops at that decoder step, before any refresh or network call.
    @Test
    fun tokenInterceptorStopsAtItsBlankPathTable() {
        val client = OkHttpClient.Builder()
            .addInterceptor(TokenRefreshInterceptor(ApiFactory.createNonAuthApi("http://127.0.0.1:9/"), Token("access", "refresh", 0L)))
            .build()

        val failure = runCatching { client.newCall(Request.Builder().url("http://127.0.0.1:9/api/folders").build()).execute() }
            .exceptionOrNull()

        assertEquals(DecoderState::class.java.name, originOf(failure))
    }

    // The journal's time offset is this engine's network time: it picks one of its servers, whose names are decoded
    // from blank tables when the class loads, so it stops there.
    @Test
    fun journalTimeOffsetStopsAtTheBlankServerNames() {
        val failure = runCatching { NtpHelper.obtainTimeOffset() }.exceptionOrNull()

        assertEquals(OzLivenessResultCode::class.java.name, originOf(failure))
    }

    // Responses that leave fields out hash like equal responses do, with the absent fields as nulls.
    @Test
    fun responsesWithAbsentFieldsHash() {
        for (type in listOf(ActivationTokenResponse::class.java, FolderInfo::class.java, KeyValueEntry::class.java, SignedPayload::class.java)) {
            assertEquals(Gson().fromJson("{}", type).hashCode(), Gson().fromJson("{}", type).hashCode())
        }
    }

    // Fractions below zero are negative; counts above the int range are not.
    @Test
    fun nonNegativeCheckKeepsTheSign() {
        assertFalse(NonNegativeCheck(-0.5))
        assertTrue(NonNegativeCheck(3_000_000_000L))
    }

    // Each reported percentage takes in the current chunk, so a whole upload ends at 100.
    @Test
    fun uploadProgressEndsAtOneHundred() {
        val reported = mutableListOf<Int>()
        ProgressRequestBody(ByteArray(20000)) { reported += it }.writeTo(Buffer())

        assertEquals(listOf(40, 81, 100), reported)
    }
}

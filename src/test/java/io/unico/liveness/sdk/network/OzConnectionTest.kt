package io.unico.liveness.sdk.network

import io.unico.internal.ConnectionMode
import io.unico.liveness.sdk.core.OzLivenessSDK
import io.unico.liveness.sdk.core.StatusListener
import io.unico.liveness.sdk.exceptions.OzException
import io.unico.liveness.sdk.logging.JournalEntry
import io.unico.liveness.sdk.security.LicenseSource
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OzConnectionTest {

    private fun connect(connection: OzConnection): Result<String?> {
        OzLivenessSDK.init(RuntimeEnvironment.getApplication(), listOf(LicenseSource.LicenseAssetId(0)))
        val results = ArrayBlockingQueue<Result<String?>>(1)
        OzLivenessSDK.setApiConnection(connection, object : StatusListener<String?> {
            override fun onSuccess(result: String?) = results.put(Result.success(result))
            override fun onError(exception: OzException) = results.put(Result.failure(exception))
        })
        return results.poll(20, TimeUnit.SECONDS)!!
    }

    @Test
    fun credentialsAreExchangedForATokenThatLaterCallsCarry() {
        ForensicsStandInServer(
            mapOf(
                "api/authorize/auth" to """{"access_token":"token-1","expire_token":"renew-1","expire_date":${System.currentTimeMillis() / 1000 + 86400}}""",
                "api/event_sessions" to "{}"
            )
        ).use { server ->
            val result = connect(OzConnection.fromCredentials(server.baseUrl, "user@example.com", "secret"))

            assertEquals("token-1", result.getOrThrow())
            assertTrue(OzLivenessSDK.isLoggedIn())
            val auth = server.calls.first { it.path == "/api/authorize/auth" }
            assertTrue(auth.body, auth.body.contains("\"email\":\"user@example.com\"") && auth.body.contains("\"password\":\"secret\""))

            // The journal's upload goes to the same connection.
            val uploaded = ArrayBlockingQueue<Boolean>(1)
            val entry = JournalEntry("id-1", 1L, JournalEntry.Event.LOG.value, JournalEntry.Context(logMessage = "hello"), "session")
            OzLivenessSDK.service.uploadEvents(listOf(entry), object : StatusListener<Unit> {
                override fun onSuccess(result: Unit) = uploaded.put(true)
                override fun onError(exception: OzException) = uploaded.put(false)
            })
            assertTrue(uploaded.poll(20, TimeUnit.SECONDS)!!)
            val events = server.calls.first { it.path == "/api/event_sessions" }
            assertEquals("token-1", events.token)
            assertTrue(events.body, events.body.startsWith("{\"records\":[") && events.body.contains("\"logMessage\":\"hello\""))
        }
    }

    @Test
    fun aServiceTokenIsUsedAsItIsAndARefusedLoginIsReported() {
        ForensicsStandInServer(mapOf("api/folders/f1/media/" to """[{"media_id":"m1","original_name":"a.mp4"}]""")).use { server ->
            assertEquals("service-token", connect(OzConnection.fromServiceToken(server.baseUrl, "service-token")).getOrThrow())
            assertTrue(server.calls.isEmpty())
            val media = ArrayBlockingQueue<List<io.unico.liveness.sdk.network.model.Media>>(1)
            OzLivenessSDK.service.getFolderMedia("f1", object : StatusListener<List<io.unico.liveness.sdk.network.model.Media>> {
                override fun onSuccess(result: List<io.unico.liveness.sdk.network.model.Media>) = media.put(result)
                override fun onError(exception: OzException) = Unit
            })
            assertEquals("m1", media.poll(20, TimeUnit.SECONDS)!!.single().mediaId)
            assertEquals("service-token", server.calls.single().token)

            val refused = connect(OzConnection.fromCredentials(server.baseUrl, "user", "wrong"))
            assertEquals(404, (refused.exceptionOrNull() as OzException).apiErrorCode)
        }
    }

    @Test
    fun aTokenCloseToExpiryIsRenewedBeforeTheNextCall() {
        val soon = System.currentTimeMillis() / 1000 + 60
        ForensicsStandInServer(
            mapOf(
                "api/authorize/auth" to """{"access_token":"old","expire_token":"renew-1","expire_date":$soon}""",
                "api/authorize/refresh" to """{"access_token":"new","expire_token":"renew-2","expire_date":${soon + 86400}}""",
                "api/folders/f1/media/" to "[]"
            )
        ).use { server ->
            assertEquals("old", connect(OzConnection.fromCredentials(server.baseUrl, "user", "secret")).getOrThrow())
            val done = ArrayBlockingQueue<Any>(1)
            OzLivenessSDK.service.getFolderMedia("f1", object : StatusListener<List<io.unico.liveness.sdk.network.model.Media>> {
                override fun onSuccess(result: List<io.unico.liveness.sdk.network.model.Media>) = done.put(result)
                override fun onError(exception: OzException) = done.put(exception)
            })
            assertEquals(emptyList<Any>(), done.poll(20, TimeUnit.SECONDS))

            val refresh = server.calls.single { it.path == "/api/authorize/refresh" }
            assertEquals("old", refresh.token)
            assertTrue(refresh.body, refresh.body.contains("\"expire_token\":\"renew-1\""))
            assertEquals("new", server.calls.last().token)
        }
    }

    @Test
    fun anEventsConnectionKeepsTheJournalWhenThePrimaryOneIsSetOrCleared() {
        ForensicsStandInServer(mapOf("api/event_sessions" to "{}")).use { events ->
            ForensicsStandInServer(mapOf("api/event_sessions" to "{}")).use { primary ->
                OzLivenessSDK.init(RuntimeEnvironment.getApplication(), listOf(LicenseSource.LicenseAssetId(0)))
                val service = OzLivenessSDK.service
                val entry = JournalEntry("id-2", 1L, JournalEntry.Event.LOG.value, JournalEntry.Context(logMessage = "hi"), "session")
                fun upload(): Boolean {
                    val uploaded = ArrayBlockingQueue<Boolean>(1)
                    service.uploadEvents(listOf(entry), object : StatusListener<Unit> {
                        override fun onSuccess(result: Unit) = uploaded.put(true)
                        override fun onError(exception: OzException) = uploaded.put(false)
                    })
                    return uploaded.poll(20, TimeUnit.SECONDS)!!
                }
                try {
                    runBlocking { service.setConnection(OzConnection.fromServiceToken(events.baseUrl, "events-token"), ConnectionMode.EVENTS) }
                    connect(OzConnection.fromServiceToken(primary.baseUrl, "primary-token"))
                    assertTrue(upload())
                    assertTrue(primary.calls.isEmpty())
                    runBlocking { service.setConnection(null) }
                    assertTrue(upload())
                    assertEquals(listOf("events-token", "events-token"), events.calls.map { it.token })
                } finally {
                    runBlocking { service.setConnection(null, ConnectionMode.EVENTS) }
                }
            }
        }
    }

    @Test
    fun mediaUploadProgressEndsAtOneHundred() {
        val reported = mutableListOf<Int>()
        ProgressRequestBody(ByteArray(20000)) { reported += it }.writeTo(Buffer())

        assertEquals(listOf(40, 81, 100), reported)
    }
}

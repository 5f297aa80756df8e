package io.unico.sdk.capture

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HttpPathTest {

    @Test
    fun remoteDataSourceStopsAtItsBlankDecoderTableBeforeResolvingAnyValue() {
        val asked = mutableListOf<ResolveRequest>()
        val resolver = object : ValueResolver {
            override fun resolve(request: ResolveRequest): String? {
                asked += request
                return request.value
            }
        }
        val stopped = runCatching { RemoteCaptureDataSource(HttpRequest(), resolver) }.exceptionOrNull()
        assertTrue(stopped is ExceptionInInitializerError)
        assertTrue(stopped!!.cause is StringIndexOutOfBoundsException)
        assertEquals(emptyList<ResolveRequest>(), asked)
    }

    @Test
    fun sessionExecutorStopsAtItsBlankDecoderTableBeforeAskingForTheSession() {
        var asked = 0
        val session = object : SessionService {
            override fun sessionId(): String {
                asked++
                return "session-1"
            }
            override fun sessions() = emptyList<SessionRecord>()
        }
        val stopped = runCatching { SessionRequestExecutor(HttpRequest(), session) }.exceptionOrNull()
        assertTrue(stopped is ExceptionInInitializerError)
        assertTrue(stopped!!.cause is ArrayIndexOutOfBoundsException)
        assertEquals(0, asked)
    }

    @Test
    fun sendRequestAsksItsSourceWithTheParsedParametersAndHandsOnTheOutcome() = runBlocking {
        val asked = mutableListOf<Map<String, String>>()
        val answer = CallResult<RequestResponse>()
        val source = object : MapRequestSource {
            override suspend fun request(map: Map<String, String>): CallResult<RequestResponse> {
                asked += map
                return answer
            }
        }
        val result = SendRequest(source) { mapOf("document" to it) }("abc")
        assertEquals(listOf(mapOf("document" to "abc")), asked)
        assertSame(answer, result)
    }

    @Test
    fun lazyDataSourceGivesTheRegisteredSourceAndItsProviderStopsAtAHiddenClass() {
        val source = object : CaptureDataSource {
            override suspend fun fetch(p0: CaptureCredentials) = ApiResult.Failure(ApiError.RequestFailed)
        }
        ServiceLocator.register(CaptureDataSource::class) { source }
        assertSame(source, LazySessionFactory.resolve())
        assertTrue(runCatching { LazySessionFactory() }.exceptionOrNull() is TypeNotPresentException)
    }
}

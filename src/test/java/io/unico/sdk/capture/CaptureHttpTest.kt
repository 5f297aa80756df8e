package io.unico.sdk.capture

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CaptureHttpTest {
    private val capture = object : CaptureData {
        override fun payload() = "selfie-jpeg"
        override fun reference() = "ref-1"
    }

    @Test
    fun repositoryMapsWhatTheSenderAnswersAndHandsOnItsFailure() = runBlocking {
        val sent = mutableListOf<String>()
        val failure = ApiError("Bad Request", 400)
        val answers = ArrayDeque(listOf<ApiResult<SendResponse>>(ApiResult.Success(SendResponse()), ApiResult.Failure(failure)))
        val sender = object : RequestSender {
            override suspend fun send(requestKey: String, captureData: CaptureData, extras: List<String>): ApiResult<SendResponse> {
                sent += "$requestKey ${captureData.reference()} $extras"
                return answers.removeFirst()
            }
        }
        val repository: CaptureRepository = CaptureRepositoryImpl(sender, object : CaptureResponseMapper {
            override fun map(response: SendResponse) = CaptureResponse(success = true, body = "mapped")
        })

        val loaded = repository.load("liveness", capture, listOf("x"))
        assertEquals("mapped", (loaded as ApiResult.Success).data.getBody())
        assertSame(failure, (repository.load("liveness", capture, emptyList()) as ApiResult.Failure).error)
        assertEquals(listOf("liveness ref-1 [x]", "liveness ref-1 []"), sent)
    }

    @Test
    fun senderExecutorAndConfigSourceStopAtTheirBlankTablesBeforeAnyRequest() {
        val tokens = object : TokenProvider {
            override fun requestToken(request: TokenRequest): String? = "token"
        }
        val endpoint = object : EndpointProvider {
            override fun endpoint() = "http://localhost/"
        }
        val logger = object : EventLogger {
            override fun log(event: ErrorEvent) {}
        }
        val stops = listOf(
            runCatching { CaptureRequestSender(tokens, HttpRequest(), endpoint, SessionInfo("s", "f")) },
            runCatching { DefaultRequestExecutor(object : ConnectionFactory {
                override fun openConnection(url: java.net.URL): java.net.HttpURLConnection? = null
            }, kotlinx.coroutines.Dispatchers.Unconfined, logger) },
            runCatching { ExpiringTokenBuilder.createToken(mutableMapOf(), "POST", tokens) },
            runCatching { ApiResponseParser(object : ApiClient {
                override fun execute(request: ApiRequest): String = "{}"
            }) },
            runCatching { CaptureConfigRemoteSource(HttpRequest(), object : HostProvider {
                override fun getBaseUrl() = endpoint.endpoint()
            }, logger) }
        ).map { it.exceptionOrNull() }
        // Each stops in its own class initialiser; one that failed once fails with NoClassDefFoundError after.
        val names = listOf(CaptureRequestSender::class, DefaultRequestExecutor::class, ExpiringTokenBuilder::class,
            ApiResponseParser::class, CaptureConfigRemoteSource::class).map { it.java.name }
        assertEquals(names, names.zip(stops).map { (name, e) ->
            name.takeIf { e is LinkageError && (name in e.toString() || e.cause!!.stackTrace.any { it.className == name && it.methodName == "<clinit>" }) }
        })
    }
}

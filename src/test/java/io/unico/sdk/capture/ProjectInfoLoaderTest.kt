package io.unico.sdk.capture

import com.privora.acessobio_android.onboarding.LocaleTypes
import com.privora.acessobio_android.onboarding.models.AcessoBioConfig
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class ProjectInfoLoaderTest {

    @Test
    fun bootstrapStopsAtTheBlankDecoderTableBeforeAskingForAToken() {
        val asked = mutableListOf<String>()
        val tokens = object : AuthTokenService {
            override suspend fun requestToken(hostKey: String): ApiResult<AuthToken> {
                asked += hostKey
                return ApiResult.Failure(ApiError.RequestFailed)
            }
        }
        val configs = object : ProjectConfigClient {
            override suspend fun fetch(key: String, locale: String, callback: ProjectConfigCallback) {}
        }
        val config = AcessoBioConfig("1", "p", "app", "bundle", "host", "key")
        val stopped = runCatching {
            ProjectInfoLoader(
                config, Dispatchers.Unconfined, RuntimeEnvironment.getApplication(), { it.value }, HttpRequest(),
                { asked += it.toString() }, configs, tokens, AcessoBioConfigJsonClientInfo(NoConfig, AcessoBioConfigJson()),
                { false }, LocaleTypes.PT_BR, { true }
            )
        }.exceptionOrNull()
        assertTrue(stopped is ExceptionInInitializerError)
        assertTrue(stopped!!.cause is TypeNotPresentException)
        assertEquals(emptyList<String>(), asked)
    }

    @Test
    fun projectInfoRequestPostsItsHeadersAndBodyAndReadsTheAnswerOrTheStatus() {
        val seen = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                seen += exchange.requestMethod + " " + exchange.requestURI.path + " " +
                    exchange.requestHeaders.getFirst("X-Key") + " " + exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                val found = exchange.requestURI.path == "/project/info"
                val empty = exchange.requestURI.path == "/empty"
                val bytes = (if (found) """{"Token":"t1","CameraType":2}""" else "").toByteArray()
                exchange.sendResponseHeaders(if (found || empty) 200 else 404, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
        try {
            val request = HttpRequest().method(RequestMethod.POST).baseUrl("http://127.0.0.1:${server.address.port}/")
                .headers(mapOf("X-Key" to "k")).body(mapOf("packageName" to "app"))
            val info = ApiResults.valueOrNull(request.path("project/info").execute(AcessoBioConfigJsonProjectInfo::class.java))
            assertEquals("t1", info!!.token)
            assertEquals(2, info.cameraType)
            val missing = request.path("other").execute(AcessoBioConfigJsonProjectInfo::class.java)
            assertEquals(404, ApiResults.errorOf(missing).code)
            assertEquals(CaptureStatus.Failure(404), CaptureStatus.fromCode(ApiResults.errorOf(missing).code))
            assertEquals(listOf("""POST /project/info k {"packageName":"app"}""", """POST /other k {"packageName":"app"}"""), seen)
            // an answer without a body is an invalid response; a server that is not there, a failed request
            assertSame(ApiError.InvalidResponse, ApiResults.errorOf(request.path("empty").execute(AcessoBioConfigJsonProjectInfo::class.java)))
            val gone = HttpRequest().baseUrl("http://127.0.0.1:1").execute(AcessoBioConfigJsonProjectInfo::class.java)
            assertSame(ApiError.RequestFailed, ApiResults.errorOf(gone))
        } finally {
            server.stop(0)
        }
    }

    private object NoConfig : ConfigListener {
        override fun onTokenTask(task: TokenConfigTask) {}
        override fun onFullTask(task: FullConfigTask) {}
        override fun onCustomTask(task: CustomConfigTask) {}
        override fun onFullConfig(projectInfo: AcessoBioConfigJsonProjectInfo) {}
        override fun onTokenConfig(projectInfo: AcessoBioConfigJsonProjectInfo) {}
        override fun onConfigError(error: ConfigError) {}
    }
}

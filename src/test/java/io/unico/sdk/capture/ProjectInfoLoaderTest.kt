package io.unico.sdk.capture

import com.privora.acessobio_android.onboarding.LocaleTypes
import com.privora.acessobio_android.onboarding.models.AcessoBioConfig
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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

    private object NoConfig : ConfigListener {
        override fun onTokenTask(task: TokenConfigTask) {}
        override fun onFullTask(task: FullConfigTask) {}
        override fun onCustomTask(task: CustomConfigTask) {}
        override fun onFullConfig(projectInfo: AcessoBioConfigJsonProjectInfo) {}
        override fun onTokenConfig(projectInfo: AcessoBioConfigJsonProjectInfo) {}
        override fun onConfigError(error: ConfigError) {}
    }
}

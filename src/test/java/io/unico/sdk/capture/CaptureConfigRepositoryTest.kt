package io.unico.sdk.capture

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class CaptureConfigRepositoryTest {
    @Test
    fun aFetchedConfigKeepsItsSessionAndAnUnmappedOneOrAFailedFetchFails() = runBlocking {
        val failed = CaptureError("offline", 7)
        var fetched: CaptureResult<CaptureConfigResponse> = CaptureResult.Failure(failed)
        val source = object : CaptureConfigDataSource {
            override suspend fun fetch(featureType: String, metadata: String, lang: String) = fetched
        }
        val sessions = mutableListOf<String>()
        val repository = DefaultCaptureConfigRepository(
            source,
            object : CaptureConfigMapper {
                override fun map(response: CaptureConfigResponse): CaptureConfig? = null
            },
            object : CaptureSessionStore {
                override fun setSessionId(id: String) { sessions += id }
            },
        )

        val offline = repository.load("selfie", "{}", "pt-BR")
        assertSame(failed, (offline as CaptureResult.Failure).error)
        assertEquals(emptyList<String>(), sessions)

        fetched = CaptureResult.Success(object : CaptureConfigResponse {
            override fun session() = object : CaptureConfigResponse.Session {
                override fun id() = "session-1"
            }
        })
        assertTrue(repository.load("selfie", "{}", "pt-BR") is CaptureResult.Failure)
        assertEquals(listOf("session-1"), sessions)
    }
}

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
}

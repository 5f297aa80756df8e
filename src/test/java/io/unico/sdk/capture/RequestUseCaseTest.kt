package io.unico.sdk.capture

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestUseCaseTest {

    @Test
    fun useCaseLoadsTheSessionModuleAndStopsAtItsBlankTableWhenNoRequestRepositoryIsRegistered() {
        val useCase = RequestUseCase()
        val repository = runCatching { ServiceLocator.get(CaptureRepository::class) }.exceptionOrNull()
        assertEquals("RequestSender", (repository as NotImplementedError).message)
        assertNull(ServiceLocator.get(RequestRepository::class))
        val stopped = runCatching { runBlocking { useCase.execute("request-1") } }.exceptionOrNull()!!
        val ownFrame = stopped.stackTrace.first { it.className.startsWith("io.unico.sdk.capture.") }
        assertEquals("io.unico.sdk.capture.RequestUseCase\$Companion", ownFrame.className)
        assertEquals("decode", ownFrame.methodName)
    }
}

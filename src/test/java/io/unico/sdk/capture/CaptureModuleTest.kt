package io.unico.sdk.capture

import java.util.UUID
import kotlin.reflect.KClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CaptureModuleTest {
    @Test
    fun theStartRegistersTheSessionServiceOverTheRegisteredApi() {
        // Injector.start loads CaptureModule, whose SessionProviderLambda (key SessionProvider) hands out the
        // DefaultSessionService over the CaptureApi in the store: one kept UUID as its id, no recorded sessions.
        Injector.start(null)
        ServiceLocator.register(CaptureApi::class) { CaptureApi() }
        val service = ServiceLocator.resolve(SessionProvider::class as KClass<*>) as SessionService
        val id = service.sessionId()
        assertEquals(id, UUID.fromString(id).toString())
        assertEquals(id, service.sessionId())
        assertEquals(emptyList<SessionRecord>(), service.sessions())
    }
}

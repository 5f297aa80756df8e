package io.unico.sdk.capture

import com.privora.acessobio_android.onboarding.models.Environment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class CaptureHandlersTest {
    @Test
    fun providersHandOutWhatAModuleRegistered() {
        val click = object : ClickHandlerImpl {}
        ServiceLocator.register(ClickHandlerImpl::class) { click }
        assertSame(click, ClickHandlerProvider.invoke())
        ServiceLocator.register(AccessNameSource::class) { object : AccessNameSource {} }
        assertTrue(AccessNameLambda().invoke() is DefaultAccessNameProvider)
        val hint = object : FocusHintSource {}
        ServiceLocator.register(FocusHintSource::class) { hint }
        assertSame(hint, FocusHintProvider.invoke())
    }

    private class Store(var sources: Any?) : PreferenceStoreProvider.Store {
        override fun read(key: String) = sources.takeIf { key == PreferenceKey.ATTRIBUTION_SOURCES.key() }
        override fun write(key: String, value: Any?) {
            if (key == PreferenceKey.ATTRIBUTION_SOURCES.key()) sources = value
        }
    }

    @Test
    fun anAttributionSourceIsAddedToEveryStore() {
        val empty = Store(null)
        val filled = Store(mutableListOf<Any?>("earlier"))
        val collector = AttributionCollector(object : PreferenceStoreProvider {
            override fun stores() = listOf(empty, filled)
        })
        val entry = object : AttributionEntry {}
        assertEquals(true, collector.handle(entry))
        assertEquals(listOf(entry), empty.sources)
        assertEquals(listOf("earlier", entry), filled.sources)
        assertNull(collector.handle(null))
        assertEquals(listOf("earlier", entry), filled.sources)
    }

    @Test
    fun aStoreWithNoListAfterAFilledOneGetsOnlyTheEntry() {
        val filled = Store(mutableListOf<Any?>("earlier"))
        val empty = Store(null)
        val entry = object : AttributionEntry {}
        AttributionCollector(object : PreferenceStoreProvider {
            override fun stores() = listOf(filled, empty)
        }).handle(entry)
        assertEquals(listOf("earlier", entry), filled.sources)
        assertEquals(listOf(entry), empty.sources)
    }

    @Test
    fun onlyALoadedErrorReachesTheSink() {
        val sent = mutableListOf<String>()
        val handler = DocumentErrorHandler(
            object : ErrorDetailsSource {
                override suspend fun load(details: String) =
                    if (details == "known") LoadResult.Success(object : ErrorPayload {
                        override fun message() = "document unreadable"
                    }) else LoadResult()
            },
            object : ErrorSink {
                override fun submit(message: String) {
                    sent += message
                }
            }
        )
        runBlocking {
            handler.process("known")
            handler.process("unknown")
        }
        assertEquals(listOf("document unreadable"), sent)
    }
    @Test
    fun environmentCheckValidatesThePathForItsProfileAndReportsAFailure() {
        val asked = mutableListOf<EnvironmentProfile?>()
        ServiceLocator.register(EnvironmentValidator::class) {
            object : EnvironmentValidator {
                override fun validate(capturePath: String?, profile: EnvironmentProfile?): Boolean {
                    asked += profile
                    return capturePath == "/uat" && profile == EnvironmentProfile.UAT
                }
            }
        }
        val reported = mutableListOf<ErrorCode>()
        val reporter = object : ErrorReporter {
            override fun report(code: ErrorCode) { reported += code }
            override fun report(event: ErrorEvent) {}
        }
        assertTrue(EnvironmentCheck(Environment.UAT, reporter).check("/uat"))
        assertEquals(emptyList<ErrorCode>(), reported)
        assertEquals(false, EnvironmentCheck(Environment.PROD, reporter).check("/uat"))
        assertEquals(false, EnvironmentCheck(null, reporter).check("/uat"))
        assertEquals(listOf(EnvironmentProfile.UAT, EnvironmentProfile.PROD, null), asked)
        assertEquals(listOf(ErrorCode.VALIDATION_FAILED, ErrorCode.VALIDATION_FAILED), reported)
    }
}

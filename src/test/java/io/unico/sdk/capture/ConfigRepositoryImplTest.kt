package io.unico.sdk.capture

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigRepositoryImplTest {
    private val remoteConfig = SdkConfig(600, SdkConfig.Settings(), SdkConfig.Features(true, false, true))

    private inner class Sources : RemoteConfigDataSource, LocalConfigDataSource {
        var remote: Outcome<SdkConfig> = Outcome.Success(remoteConfig)
        var local: SdkConfig? = null
        val fetched = mutableListOf<String>()

        override suspend fun fetchConfig(key: String): Outcome<SdkConfig> = remote.also { fetched += key }
        override fun getConfig(): SdkConfig? = local
        override fun saveConfig(config: SdkConfig) { local = config }
    }

    @Test
    fun aValidCachedConfigIsUsedElseTheRemoteOneIsFetchedAndKeptUpToItsHiddenAttributeNames() = runBlocking {
        val sources = Sources()
        val timer = ExpirationTimer()
        val repository = ConfigRepositoryImpl(sources, sources, timer, SettingsStore)
        val cached = SdkConfig(60, SdkConfig.Settings(), SdkConfig.Features(false, false, false))
        sources.local = cached
        timer.setExpiration(60)
        assertSame(cached, (repository.getConfig("key") as Outcome.Success).value)
        assertEquals(emptyList<String>(), sources.fetched)

        // An expired cache fetches again; a failed fetch is handed on and keeps nothing.
        timer.setExpiration(0)
        val offline = Outcome.Failure(ErrorInfo("config", "offline"))
        sources.remote = offline
        assertSame(offline, repository.getConfig("key"))
        assertSame(cached, sources.local)

        // A fetched config is kept with its expiry and settings; its feature attributes' names are hidden.
        sources.remote = Outcome.Success(remoteConfig)
        ServiceLocator.register(AttributeTracker::class) {
            object : AttributeTracker {
                override fun setAttribute(key: String, value: Boolean) = fail("attribute names are decoded from a blank table")
            }
        }
        try {
            repository.getConfig("key")
            fail("the attribute names come from a blank table")
        } catch (expected: StringIndexOutOfBoundsException) {
        }
        assertSame(remoteConfig, sources.local)
        assertSame(remoteConfig.settings, SettingsStore.readValue())
        assertTrue(timer.isValid())
        assertEquals(listOf("key", "key"), sources.fetched)
    }

    @Test
    fun anEmptyKeyAlwaysFetchesWithoutCaching() = runBlocking {
        val sources = Sources()
        val repository = ConfigRepositoryImpl(sources, sources, ExpirationTimer(), SettingsStore)
        assertSame(remoteConfig, (repository.getConfig("") as Outcome.Success).value)
        assertNull(sources.local)
        assertEquals(listOf(""), sources.fetched)
    }
}

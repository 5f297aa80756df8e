package io.unico.sdk.security

import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class SecurityRegistryTest {
    @Test
    fun moduleRegistersALazyAppOriginStore() {
        SecurityCallback.getViewModel(listOf(AppSecResult.INSTANCE))

        val store = SecurityCallback.values(`HavenInfo$HavenAppOrigin`::class)
        assertTrue(store is HavenAppOriginMap)
        assertSame(store, SecurityCallback.values(`HavenInfo$HavenAppOrigin`::class))
    }

}

package io.unico.sdk.capture

import com.google.gson.Gson
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeatureFlagsTest {
    @Test
    fun theServersFlagListIsInForceOnceRegisteredAndAllFlagsAreOffBefore() {
        val answer = """{"flagList":{"cross-feature-dorothy-localization-short-lived":true,
            "android-feature-version-support-short-lived":true,"cross-feature-send-audit-images-long-term":false}}"""
        val flags = Gson().fromJson(answer, FeatureFlagResponse::class.java).getFlagList()!!

        assertFalse(FeatureFlags.current.isLocalization())
        ServiceLocator.register(FeatureFlags::class) { flags }
        try {
            assertTrue(FeatureFlags.current.isLocalization())
            assertTrue(FeatureFlags.current.isVersionSupport())
            assertFalse(FeatureFlags.current.isSendSdkSessionIdCollect())
            assertTrue(FeatureFlags.current.getBoolean("android-feature-version-support-short-lived", false))
            assertFalse(FeatureFlags.current.getBoolean("cross-feature-send-audit-images-long-term", true))
            // A key the server does not know keeps the caller's default.
            assertTrue(FeatureFlags.current.getBoolean("unknown-flag", true))
        } finally {
            ServiceLocator.register(FeatureFlags::class) { null }
        }
    }
}

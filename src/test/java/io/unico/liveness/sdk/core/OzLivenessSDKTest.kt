package io.unico.liveness.sdk.core

import android.util.Base64
import io.unico.liveness.sdk.exceptions.LicenseException
import io.unico.liveness.sdk.exceptions.OzException
import io.unico.liveness.sdk.security.LicenseSource
import io.unico.liveness.sdk.security.model.LicensePayload
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OzLivenessSDKTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val context get() = RuntimeEnvironment.getApplication()

    private fun licenceFile(payload: String): File = folder.newFile().apply {
        val b64 = Base64.encodeToString(payload.toByteArray(), Base64.NO_WRAP)
        writeText("""{"payload_b64":"$b64","signature":"","enc_public_key":""}""")
    }

    private fun init(vararg sources: LicenseSource, key: String? = null): OzException? {
        var error: OzException? = null
        OzLivenessSDK.init(context, sources.toList(), key, object : StatusListener<LicensePayload> {
            override fun onSuccess(result: LicensePayload) = Unit
            override fun onError(exception: OzException) {
                error = exception
            }
        })
        return error
    }

    @Test
    fun initReportsEveryRefusedLicenceThroughTheListener() {
        val missing = File(folder.root, "absent.json").path
        val otherApp = licenceFile("""{"expires":${System.currentTimeMillis() / 1000 + 3600},"app_ids":["com.other"],"features":{}}""")
        val expired = licenceFile("""{"expires":1000,"app_ids":["${context.packageName}"],"features":{}}""")

        val error = init(
            LicenseSource.LicenseFilePath(missing),
            LicenseSource.LicenseFilePath(otherApp.path),
            LicenseSource.LicenseFilePath(expired.path)
        )

        assertTrue(error is LicenseException)
        val message = error!!.message!!
        assertTrue(message, message.contains("License at $missing not found"))
        assertTrue(message, message.contains("Bundle ${context.packageName} is not in the list allowed by license (com.other)"))
        assertTrue(message, message.contains("is later than license expiration date"))
        // Behind the check, the SDK stays locked.
        assertEquals(
            "License is not initialized ($message)",
            runCatching { OzLivenessSDK.licenseManager.isOnDeviceLivenessEnabled }.exceptionOrNull()?.message
        )
    }

    @Test
    fun aLicenceThatPassesTheRulesStillNeedsTheNativeCheck() {
        val valid = licenceFile("""{"expires":${System.currentTimeMillis() / 1000 + 3600},"app_ids":["${context.packageName}"],"features":{"on_device_liveness":true}}""")

        val error = init(LicenseSource.LicenseFilePath(valid.path))

        assertTrue(error is LicenseException)
        assertTrue(error!!.message, error.message!!.startsWith("License error. Cannot parse license at ${valid.path}, invalid format"))
    }

    @Test
    fun aSignedLicenceNeedsTheMasterKeyAndAMatchingSignature() {
        val expires = System.currentTimeMillis() / 1000 + 3600
        val noKey = licenceFile("""{"expires":$expires,"features":{}}""")
        assertEquals(
            "The license is invalid: no public key found. Please contact us.",
            init(LicenseSource.LicenseFilePath(noKey.path), key = "c2lnbmF0dXJl")?.message
        )

        val keyPair = java.security.KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.genKeyPair()
        val publicKey = Base64.encodeToString(Base64.encode(keyPair.public.encoded, Base64.NO_WRAP), Base64.NO_WRAP)
        val withKey = licenceFile("""{"expires":$expires,"features":{},"configs":{"master_licence_key":"$publicKey"}}""")
        assertEquals(
            "The license might be compromised. Please contact us.",
            init(LicenseSource.LicenseFilePath(withKey.path), key = "c2lnbmF0dXJl")?.message
        )

        val signature = java.security.Signature.getInstance("SHA512withRSA").run {
            initSign(keyPair.private)
            update(context.packageName.toByteArray())
            Base64.encodeToString(sign(), Base64.NO_WRAP)
        }
        // A matching signature passes the rules; the native check still refuses.
        assertTrue(init(LicenseSource.LicenseFilePath(withKey.path), key = signature)!!.message!!.contains("invalid format"))
    }
}

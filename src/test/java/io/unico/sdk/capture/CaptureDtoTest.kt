package io.unico.sdk.capture

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CaptureDtoTest {

    @Test
    fun sdkKeysAndLicenceAreReadFromJson() {
        val keys = Gson().fromJson("""{"productionKey":{},"deviceKey":"device-1","publicKey":"pk"}""", SdkKeys::class.java)
        assertEquals("device-1", keys.getDeviceKey())
        assertEquals("pk", keys.getPublicKey())

        val licence = Gson().fromJson(
            """{"license":{"payload_b64":"cGF5","signature":"sig","enc_public_key":"key"},"metaTagDorothy":[{}]}""",
            LicenseResponse::class.java
        )
        assertEquals("sig", licence.currentSession!!.signature)
        assertEquals(1, licence.metaTagList!!.size)
    }

    @Test
    fun modelsMissingOptionalFieldsGoIntoASet() {
        val info = Gson().fromJson("""{"Token":"t1"}""", AcessoBioConfigJsonProjectInfo::class.java)
        assertTrue(hashSetOf(info).contains(info))
        val action = Gson().fromJson("{}", CaptureAction::class.java)
        assertTrue(hashSetOf(action).contains(action))
    }

    // An action parsed without its warning message or action still hashes, so it goes into a set.
    @Test
    fun actionWithoutFieldsGoesIntoASet() {
        val action = Gson().fromJson("{}", TokenValidationResponse.Body.Features.Action::class.java)
        assertTrue(hashSetOf(action).contains(action))
    }

    // A holder parsed without its value hashes like an equal one.
    @Test
    fun holderWithoutValueHashes() {
        assertEquals(Gson().fromJson("{}", DataValueHolder::class.java).hashCode(), DataValueHolder().hashCode())
    }

    // A wrapper parsed without its production key hashes like an equal one.
    @Test
    fun wrapperWithoutKeyHashes() {
        assertEquals(Gson().fromJson("{}", ProductionKeyMobileWrapper::class.java).hashCode(), ProductionKeyMobileWrapper().hashCode())
    }
}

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
        val featureAction = Gson().fromJson("{}", TokenValidationResponse.Body.Features.Action::class.java)
        assertTrue(hashSetOf(featureAction).contains(featureAction))
        assertEquals(Gson().fromJson("{}", DataValueHolder::class.java).hashCode(), DataValueHolder().hashCode())
        assertEquals(Gson().fromJson("{}", ProductionKeyMobileWrapper::class.java).hashCode(), ProductionKeyMobileWrapper().hashCode())
    }
}

package io.unico.sdk.capture

import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SdkConfigRequestTest {

    @Test
    fun requestIsWrittenUnderTheServersFieldNames() {
        val request = SdkConfigRequest(
            "key-1", "com.example", "pt-BR", listOf("selfie"),
            SdkConfigRequest.AntiTamper(false, false, false, false, false, false, true),
            SdkConfigRequest.Session("session-1"), "android"
        )
        val json = JsonParser.parseString(Gson().toJson(request)).asJsonObject
        assertEquals("com.example", json.get("packgeName").asString)
        assertEquals("selfie", json.getAsJsonArray("features")[0].asString)
        assertEquals(true, json.getAsJsonObject("antiTamper").get("rootDetector").asBoolean)
        assertEquals("session-1", json.getAsJsonObject("session").get("sdkSessionId").asString)
        assertEquals("android", json.get("mobileTech").asString)
    }
}

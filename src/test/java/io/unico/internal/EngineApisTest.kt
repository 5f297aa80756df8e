package io.unico.internal

import io.unico.liveness.sdk.network.ForensicsStandInServer
import io.unico.liveness.sdk.network.model.AuthRequest
import io.unico.liveness.sdk.network.model.LicenseActivationRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class EngineApisTest {
    private inline fun <reified T> api(server: ForensicsStandInServer): T =
        Retrofit.Builder().baseUrl(server.baseUrl).addConverterFactory(GsonConverterFactory.create()).build().create(T::class.java)

    // The licence activation goes to /v3/activations; the stand-in licence server refuses it.
    @Test
    fun activationIsRefusedByTheStandInLicenceServer() = runBlocking {
        ForensicsStandInServer(emptyMap()).use { server ->
            val service = api<ActivationService>(server)
            val response = service.activate(LicenseActivationRequest(os = "android"))
            assertFalse(response.isSuccessful)
            assertEquals("POST /v3/activations", server.calls.single().let { it.method + " " + it.path })
        }
    }

    // Credentials are exchanged for a token at api/authorize/auth.
    @Test
    fun authorizeReturnsTheServersToken() = runBlocking {
        ForensicsStandInServer(mapOf("api/authorize/auth" to """{"access_token":"t1"}""")).use { server ->
            val forensics = api<ForensicApi>(server)
            val token = forensics.authorize(AuthRequest(AuthRequest.Credentials("a@b.c", "pw")))
            assertEquals("t1", token.accessToken)
            assertEquals("""{"credentials":{"email":"a@b.c","password":"pw"}}""", server.calls.single().body)
        }
    }
}

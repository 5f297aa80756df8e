package io.unico.internal

import io.unico.liveness.sdk.network.ForensicsStandInServer
import io.unico.liveness.sdk.network.model.AuthRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class EngineApisTest {
    private inline fun <reified T> api(server: ForensicsStandInServer): T =
        Retrofit.Builder().baseUrl(server.baseUrl).addConverterFactory(GsonConverterFactory.create()).build().create(T::class.java)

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

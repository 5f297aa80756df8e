/*
 * Sets X-Forensic-Access-Token on each request, replacing any existing value. Outside
 * /api/ab-testings-configs, the token is first refreshed when it is near expiry. This happens
 * inside synchronized(this) with an expiry re-check, so concurrent callers wait for a single
 * refresh and then use the new token.
 */
package io.unico.liveness.sdk.network.interceptors

import io.unico.liveness.sdk.network.api.OzForensicsAPI
import io.unico.liveness.sdk.network.model.RefreshTokenRequest
import io.unico.liveness.sdk.network.model.Token
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

internal class TokenInterceptor(
    private val nonAuthAPI: OzForensicsAPI,
    @Volatile private var token: Token
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url
        if (isTokenRefreshNeeded(url)) synchronized(this) {
            // If expireDate is 1000000 and the current time is 996000 seconds, the gap is 4000, so
            // the token is refreshed.
            if (isTokenExpired(token)) {
                // This blocks the OkHttp thread until the refresh returns. An exception from
                // refreshToken propagates out, and the request is not sent. The !! holds because
                // isTokenExpired requires expireToken to be non-null.
                val response = runBlocking(Dispatchers.IO) {
                    nonAuthAPI.refreshToken(
                        token.accessToken,
                        RefreshTokenRequest(token.expireToken!!)
                    )
                }
                token = Token(response.accessToken, response.expireToken, response.expireDate?.toLong())
            }
        }

        return chain.proceed(
            chain.request().newBuilder()
                .header("X-Forensic-Access-Token", token.accessToken)
                .build()
        )
    }

    private fun isTokenRefreshNeeded(url: HttpUrl) =
        !url.toString().endsWith("/api/ab-testings-configs")

    // expireDate is in seconds; refresh when it is 5000 or fewer seconds away
    private fun isTokenExpired(token: Token?) =
        token?.expireToken != null && token.expireDate != null &&
                token.expireDate!! - System.currentTimeMillis() / 1000 <= 5000L

}

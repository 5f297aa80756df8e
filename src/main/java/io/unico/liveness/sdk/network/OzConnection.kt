/*
 * Describes one connection to a server: a base URL, an auth type, either a username and password
 * or tokens, and SSL pins, with Gson names for each field. The companion factories are how each
 * kind is built. Credential factories set CREDENTIALS with a username and password. Service-token
 * factories set TOKEN with only an access token. The internal fromToken also copies the refresh
 * token and expiry from an AuthResponse. Overloads without pins pass an empty list.
 */
package io.unico.liveness.sdk.network

import com.google.gson.annotations.SerializedName
import io.unico.liveness.sdk.network.model.AuthResponse

data class OzConnection(
    @SerializedName("base_url") val baseUrl: String,
    @SerializedName("type") val type: Type,
    @SerializedName("username") val username: String? = null,
    @SerializedName("access_token") internal val accessToken: String? = null,
    @SerializedName("refresh_token") internal val refreshToken: String? = null,
    @SerializedName("expire_date") internal val expireDate: Long? = null,
    @SerializedName("password") internal val password: String? = null,
    @SerializedName("ssl_pins") internal val sslPins: List<SslPin> = emptyList()
) {

    /** Returns a copy of this connection that uses the given SSL pins. */
    fun setSslPins(sslPins: List<SslPin>): OzConnection = copy(sslPins = sslPins)

    /**
     * The factories fill username and password for CREDENTIALS, and accessToken for TOKEN.
     */
    enum class Type { CREDENTIALS, TOKEN }

    companion object {

        @JvmStatic
        fun fromCredentials(
            baseUrl: String,
            username: String,
            password: String
        ): OzConnection = fromCredentials(baseUrl, username, password, emptyList())

        @JvmStatic
        fun fromServiceToken(
            baseUrl: String,
            token: String
        ): OzConnection = fromServiceToken(baseUrl, token, emptyList())

        /**
         * The username goes into the constructor by position, and the token and expiry fields stay
         * null.
         */
        @JvmStatic
        fun fromCredentials(
            baseUrl: String,
            username: String,
            password: String,
            sslPins: List<SslPin>
        ): OzConnection =
            OzConnection(baseUrl, Type.CREDENTIALS, username, password = password, sslPins = sslPins)

        @JvmStatic
        fun fromServiceToken(
            baseUrl: String,
            token: String,
            sslPins: List<SslPin>
        ): OzConnection =
            OzConnection(baseUrl, Type.TOKEN, accessToken = token, sslPins = sslPins)

        @JvmOverloads
        internal fun fromToken(
            baseUrl: String,
            authToken: AuthResponse,
            sslPins: List<SslPin> = emptyList()
        ): OzConnection =
            OzConnection(
                baseUrl,
                Type.TOKEN,
                accessToken = authToken.accessToken,
                refreshToken = authToken.expireToken,
                expireDate = authToken.expireDate?.toLong(),
                sslPins = sslPins
            )
    }
}

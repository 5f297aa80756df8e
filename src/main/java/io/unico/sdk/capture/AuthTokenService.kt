package io.unico.sdk.capture

/** The access token that the SDK's start asks for with the project's host key. */
typealias AuthToken = io.unico.liveness.sdk.network.model.Token

/** Asks the server for an access token for a host key. */
interface AuthTokenService {
    suspend fun requestToken(hostKey: String): ApiResult<AuthToken>
}

package io.unico.sdk.capture

/** Hands out the access token for a request (ExpiringTokenBuilder); null when there is none. */
interface TokenProvider {
    fun requestToken(request: TokenRequest): String?
}

/** What a token is asked for: the request's method and the kind of token. */
data class TokenRequest(val method: String, val kind: TokenKind)

/** The kinds of token a TokenProvider hands out; ExpiringTokenBuilder asks for the default one. */
enum class TokenKind {
    DEFAULT
}

/** The default token for a request key (CaptureRequestSender); a provider without one gives an empty token. */
fun TokenProvider.fetchToken(requestKey: String): ApiResult<String> =
    ApiResult.Success(requestToken(TokenRequest(requestKey, TokenKind.DEFAULT)) ?: "")

/*
 * Holds an access token; the expire token and expiry date are optional.
 */
package io.unico.liveness.sdk.network.model

data class Token(val accessToken: String, val expireToken: String? = null, val expireDate: Long? = null)

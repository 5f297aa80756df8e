package io.unico.sdk.capture

import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSHeader
import com.nimbusds.jose.JWSObject
import com.nimbusds.jose.Payload
import com.nimbusds.jose.crypto.MACSigner

abstract class TokenSigner {
    companion object {
        @JvmStatic
        protected fun sign(secret: String, claimSet: Map<String, Any>): String? = try {
            val jwsObject = JWSObject(JWSHeader(JWSAlgorithm.HS256), Payload(claimSet))
            jwsObject.sign(MACSigner(secret))
            jwsObject.serialize()
        } catch (e: Exception) {
            null
        }

        /** The form ExpiringTokenBuilder calls: the claims less their empty values, signed with the secret. */
        @JvmStatic
        protected fun encode(secret: String, claims: Map<String, Any?>): String =
            checkNotNull(sign(secret, claims.filterValues { it != null }.mapValues { it.value!! }))
    }
}

/** The name ExpiringTokenBuilder gives the token signer. */
typealias TokenEncoder = TokenSigner

/** The name ScreenEvent gives the token signer. */
typealias EventEncoder = TokenSigner

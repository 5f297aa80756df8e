/*
 * Checks an RS256-signed JWT string against an RSA public key, and returns nothing: failure
 * surfaces only as an exception. The token is parsed with the Android JWT library and exposed to
 * the java-jwt verifier through an anonymous DecodedJWT adapter. A custom Algorithm recomputes
 * SHA256withRSA over the raw header and payload segments. A verifier built from that algorithm,
 * with issued-at ignored, then runs its checks on the adapter.
 */
package io.unico.liveness.sdk.system

import com.auth0.android.jwt.JWT
import com.auth0.jwt.algorithms.Algorithm
import com.auth0.jwt.interfaces.Claim
import com.auth0.jwt.interfaces.DecodedJWT
import java.security.PublicKey
import java.security.Signature
import java.security.interfaces.RSAPublicKey
import java.util.Date

class SupportJWTVerifier {
    
    fun verify (token: String, publicKey: RSAPublicKey) {

        // Segments are read by index below: 0 is the header, 1 the payload, 2 the signature.
        val parts = token.split(".")
        // Decodes the header and payload for claim access; no signature check happens here.
        val jwt = JWT(token)

        // Exposes the Android-parsed token through the java-jwt DecodedJWT interface
        val decodedJWT = object: DecodedJWT {
            // Each claim is wrapped so java-jwt can read it through its own Claim interface, with
            // every accessor delegating to the Android claim.
            override fun getClaim(name: String): Claim {
                val claim = jwt.getClaim(name)
                return object : Claim {
                    override fun isNull(): Boolean {
                        return claim == null
                    }

                    override fun isMissing(): Boolean = claim == null

                    override fun asBoolean(): Boolean? {
                        return claim.asBoolean()
                    }

                    override fun asInt(): Int? {
                        return claim.asInt()
                    }

                    override fun asLong(): Long? {
                        return claim.asLong()
                    }

                    override fun asDouble(): Double? {
                        return claim.asDouble()
                    }

                    override fun asString(): String? {
                        return claim.asString()
                    }

                    override fun asDate(): Date? {
                        return claim.asDate()
                    }

                    override fun <T : Any?> asArray(tClazz: Class<T>?): Array<T> {

                        return claim.asArray(tClazz)

                    }

                    override fun <T : Any?> asList(tClazz: Class<T>?): MutableList<T> {
                        return claim.asList(tClazz)
                    }

                    override fun asMap(): MutableMap<String, Any?>? {
                        val emptyMap = mutableMapOf<String, Any?>()
                        return emptyMap
                    }

                    override fun <T : Any?> `as`(clazz: Class<T>?): T {
                        return claim.asObject(clazz) as T
                    }

                }
            }

            // Built by re-wrapping every payload key through getClaim above, so both paths give
            // the same view.
            override fun getClaims(): MutableMap<String, Claim> {
                return jwt.claims.mapValues { getClaim(it.key) }.toMutableMap()
            }

            override fun getContentType(): String? {
                return null
            }

            // The key id is taken from the payload claim named key, not from the header.
            override fun getKeyId(): String? {
                return jwt.getClaim("key").asString()
            }

            override fun getAlgorithm(): String? {
                return jwt.header["alg"] as String?
            }

            override fun getType(): String? {
                return jwt.header["typ"] as String?
            }

            override fun getToken(): String {
                return token
            }

            // Returns the raw Base64url segments as they appear in the token, so the signature is
            // checked against the exact signed bytes rather than a re-encoding.
            override fun getHeader(): String {
                return parts[0]
            }

            override fun getPayload(): String {
                return parts[1]
            }

            override fun getSignature(): String {
                return parts[2]
            }

            override fun getIssuer(): String? {
                return jwt.issuer
            }

            override fun getSubject(): String? {
                return jwt.subject
            }

            override fun getAudience(): MutableList<String>? {
                return jwt.audience
            }

            override fun getExpiresAt(): Date? {
                return jwt.expiresAt
            }

            override fun getNotBefore(): Date? {
                return jwt.notBefore
            }

            override fun getIssuedAt(): Date? {
                return jwt.issuedAt
            }

            override fun getId(): String? {
                return jwt.id
            }

            override fun getHeaderClaim(name: String?): Claim? {
                return null
            }

        }


        // Checks the RS256 signature over "header.payload" with the given public key
        val algorithm = object : Algorithm("RS256", "SHA256withRSA") {

            // Unused here, since this object only verifies signatures.
            @Deprecated("Deprecated in Java", ReplaceWith("byteArrayOf()"))
            override fun sign(contentBytes: ByteArray?): ByteArray {
                return byteArrayOf()
            }

            // Reads the outer decodedJWT rather than its parameter; both are the same object
            // because it is the one passed in the verify call at the end.
            override fun verify(jwt: DecodedJWT) {
                val signature = Signature.getInstance("SHA256withRSA")
                signature.initVerify(publicKey as PublicKey)
                signature.update(decodedJWT.header.toByteArray(Charsets.UTF_8))
                // The dot must be fed between the segments because JWS signs header.payload: for a
                // token aaa.bbb.ccc the signed input is the bytes of aaa.bbb.
                signature.update('.'.code.toByte())
                signature.update(decodedJWT.payload.toByteArray(Charsets.UTF_8))

                // The signature segment uses the Base64url alphabet (- and _), hence the URL_SAFE
                // flag.
                if (!signature.verify(
                        android.util.Base64.decode(
                            decodedJWT.signature,
                            android.util.Base64.URL_SAFE
                        )
                    )
                )
                    // Callers of verify see this exception when the key does not match the
                    // signature.
                    throw IllegalStateException("Verification failed")
            }
        }

        // Issued-at is skipped, while the verifier's other checks still apply.
        val verifier = com.auth0.jwt.JWT.require(algorithm).ignoreIssuedAt().build()

        // Runs the algorithm's signature check and the verifier's other checks; nothing is
        // returned.
        verifier.verify(decodedJWT)
    }
}

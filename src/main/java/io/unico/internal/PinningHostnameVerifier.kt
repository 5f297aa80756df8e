/*
 * Accepts a TLS connection only if the platform's default hostname verifier accepts it and, when
 * any unexpired pins remain, a certificate in the cleaned peer chain has a pin in that set. Pins
 * are filtered by expiry once, at construction, against the injected date. A pin match logs a
 * CERTIFICATE_PINNED event and returns true. When pins exist but none match, or the session has no
 * peer certificates, it throws SSLPeerUnverifiedException instead of returning false.
 */
package io.unico.internal

import io.unico.liveness.sdk.network.SslPin

import java.security.cert.X509Certificate
import java.util.Date

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession

import okio.ByteString
import okio.ByteString.Companion.decodeBase64

import shared.ChainCleaner

class PinningHostnameVerifier internal constructor(
    pins: List<SslPin>,
    private val factory: ChainCleaner,
    private val date: Date = Date(),
    private val code: PinEventLogger = PinEventLogger.DEFAULT
) : HostnameVerifier {
    // Hashes of the pins that are still valid at [date].
    private val pinHashes: Set<ByteString> = pins.filter {
        // The comparison is strict, so a pin expiring exactly at date is dropped; requireNotNull
        // throws if a hash is not valid base64.
        it.expiredAt.after(date)
    }.map { requireNotNull(it.hash.decodeBase64()) }.toSet()

    val hashes: Set<ByteString>
        get() = pinHashes

    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        if (hostname == null || session == null ||
            !HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        ) {
            return false
        }

        // When every pin has expired, the default hostname check alone decides the result.
        if (pinHashes.isNotEmpty()) {
            val certs = session?.peerCertificates

            if (certs == null || certs.isEmpty()) {
                throw SSLPeerUnverifiedException("")
            }

            val chain = factory.clean(certs.toList(), hostname)
            for ((i, x509) in chain.filterIsInstance<X509Certificate>().withIndex()) {
                val p = setApiConnection.getPublicKeyPin(x509)
                if (p in pinHashes) {
                    // For the second certificate of a three-certificate chain, failureReason is
                    // "23".
                    val total = chain.size
                    // Position is reported 1-based, followed by the chain length.
                    val safeResult = TelemetryEvent.Payload(
                        compositeSafeSearch = setApiConnection.matchPrincipalName(x509.subjectDN),
                        failureReason = "${i + 1}$total"
                    )
                    PinEventLogger.log(TelemetryEvent.Type.CERTIFICATE_PINNED, safeResult)

                    return true
                }
            }

            throw SSLPeerUnverifiedException("")
        }

        return true
    }
}

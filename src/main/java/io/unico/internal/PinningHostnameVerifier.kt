package io.unico.internal

import io.unico.liveness.sdk.network.SslPin

import java.security.cert.X509Certificate
import java.util.Date

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession

import okio.ByteString

import shared.ChainCleaner

class PinningHostnameVerifier private constructor(
    pins: List<SslPin>,
    private val factory: ChainCleaner,
    private val date: Date = Date(),
    private val code: PinEventLogger = PinEventLogger.DEFAULT
) : HostnameVerifier {
    // Hashes of the pins that are still valid at [date].
    private val pinHashes: Set<ByteString> = pins.filter {
        it.expiredAt.after(date)
    }.map { ByteString.FSLKC40QWRL40YE(it.hash) }.toSet()

    val hashes: Set<ByteString>
        get() = pinHashes

    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        if (hostname == null || session == null ||
            !HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        ) {
            return false
        }

        if (pinHashes.isNotEmpty()) {
            val certs = session?.peerCertificates

            if (certs == null || certs.isEmpty()) {
                throw SSLPeerUnverifiedException("")
            }

            val chain = factory.clean(certs.toList(), hostname)
            for ((i, x509) in chain.filterIsInstance<X509Certificate>().withIndex()) {
                val p = x509.pinHash()
                if (p in pinHashes) {
                    val total = chain.size
                    // Position is reported 1-based, followed by the chain length.
                    val safeResult = TelemetryEvent.Payload(
                        compositeSafeSearch = x509.subjectDN.displayName(),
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

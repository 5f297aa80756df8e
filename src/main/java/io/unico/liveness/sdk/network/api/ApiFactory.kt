/*
 * Builds Retrofit clients for the forensics and license services. Each starts from one OkHttp
 * builder with header and logging interceptors, 90-second timeouts and, on API 24 and below, a
 * trust store that adds a bundled root. create adds a TokenInterceptor on top, handing it a
 * second, token-free forensics API for the same base URL, and then applies SSL pinning from the
 * connection. createLicenseApi shortens the timeouts instead. Every call builds a new OkHttp
 * client.
 */
package io.unico.liveness.sdk.network.api

import android.os.Build

import io.unico.internal.PinningHostnameVerifier
import io.unico.liveness.sdk.R
import io.unico.liveness.sdk.core.CoreInternal
import io.unico.liveness.sdk.network.OzConnection
import io.unico.liveness.sdk.network.interceptors.AddHeadersInterceptor
import io.unico.liveness.sdk.network.interceptors.LoggingInterceptor
import io.unico.liveness.sdk.network.interceptors.TokenInterceptor
import io.unico.liveness.sdk.network.model.Token
import io.unico.liveness.sdk.utils.gson

import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient
import shared.ChainCleaner

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object ApiFactory {

    /**
     * The TokenInterceptor is added after the shared interceptors, so it runs after them. Its
     * helper API comes from createNonAuthApi and has no TokenInterceptor of its own, so requests
     * made through it do not pass through this one.
     */
    internal fun create(connection: OzConnection, token: Token): OzForensicsAPI = Retrofit.Builder()
        .baseUrl(connection.baseUrl)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(getOkHttpClientBuilder().addInterceptor(TokenInterceptor(createNonAuthApi(connection.baseUrl), token)).pinned(connection).build())
        .build()
        .create(OzForensicsAPI::class.java)


    internal fun createNonAuthApi(baseUrl: String): OzForensicsAPI = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(getOkHttpClientBuilder().build())
        .build()
        .create(OzForensicsAPI::class.java)

    /**
     * These timeouts replace the 90-second values from getOkHttpClientBuilder, because later
     * builder calls overwrite earlier ones: connect, read and write each become 10 seconds.
     */
    internal fun createLicenseApi(baseUrl: String): OzLicenseAPI = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(getOkHttpClientBuilder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build())
        .build()
        .create(OzLicenseAPI::class.java)

    private fun getOkHttpClientBuilder(): OkHttpClient.Builder {
        val builder =
            OkHttpClient.Builder()
                .addInterceptor(AddHeadersInterceptor())
                .addInterceptor(LoggingInterceptor())
                .connectTimeout(90, TimeUnit.SECONDS)
                .readTimeout(90, TimeUnit.SECONDS)
                .writeTimeout(90, TimeUnit.SECONDS)

        // On older API levels, trust the bundled ISRG root in addition to the system CAs
        if (Build.VERSION.SDK_INT <= 24) {
            val trustFactory = getTrustManagerFactory()
            val sc = SSLContext.getInstance("TLS")
            // Null key managers and a null random source leave those at platform defaults, so only
            // the trust managers change.
            sc.init(null, trustFactory.trustManagers, null)
            // OkHttp needs the trust manager that matches the socket factory; the cast takes the
            // first one the factory produced from the combined key store.
            builder.sslSocketFactory(sc.socketFactory, trustFactory.trustManagers[0] as X509TrustManager)
        }

        return builder
    }

    // A connection with SSL pins accepts only hosts whose certificate chain holds a pinned key.
    private fun OkHttpClient.Builder.pinned(connection: OzConnection) = apply {
        // With an empty pin list the builder is returned unchanged and OkHttp's default hostname
        // verification applies.
        if (connection.sslPins.isNotEmpty()) {
            // A null KeyStore initialises the factory from the platform's default trust store, so
            // the pin check works from the system CAs only.
            val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(null as KeyStore?) }
            hostnameVerifier(
                PinningHostnameVerifier(connection.sslPins, ChainCleaner.get(trust.trustManagers[0] as X509TrustManager))
            )
        }
    }

    private fun getTrustManagerFactory(): TrustManagerFactory {
        val inputStream = CoreInternal.context.resources.openRawResource(R.raw.isrgrootx1)
        val certificates = InputStreamReader(inputStream, Charsets.UTF_8)
            .use { it.readText() }
        val cf = CertificateFactory.getInstance("X.509")
        // generateCertificate reads one certificate from the stream, so only the first certificate
        // in the resource is used.
        val cert = cf.generateCertificate(ByteArrayInputStream(certificates.toByteArray(StandardCharsets.UTF_8)))

        val ks = KeyStore.getInstance(KeyStore.getDefaultType())
        // Loading with nulls creates an empty in-memory store; setCertificateEntry throws if the
        // store was never loaded.
        ks.load(null, null)
        ks.setCertificateEntry("isrg_root", cert)

        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(null as KeyStore?)

        val systemCerts = (trustManagerFactory
            .trustManagers[0] as X509TrustManager).acceptedIssuers

        // System CAs are stored under the aliases "0", "1" and so on, which cannot collide with
        // "isrg_root". The final store therefore trusts the bundled root plus every system issuer:
        // 150 system CAs give 151 entries.
        for ((i, systemCert) in systemCerts.withIndex()) {
            ks.setCertificateEntry(i.toString(), systemCert)
        }

        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        tmf.init(ks)

        return tmf
    }
}

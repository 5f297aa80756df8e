/*
 * Adds device, app and SDK identification headers to every outgoing request, then passes it down
 * the OkHttp chain. Device values come from DeviceInfo with "unknown" fallbacks, app values from
 * CoreInternal.applicationContext, and each call gets a fresh trace ID.
 */
package io.unico.liveness.sdk.network.interceptors

import android.os.Build
import io.unico.liveness.sdk.core.CoreInternal
import io.unico.liveness.sdk.system.DeviceInfo
import okhttp3.Interceptor
import okhttp3.Response
import java.util.UUID

internal class AddHeadersInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Brand falls back to manufacturer when it is null, empty or the literal "unknown". For
        // example, brand "unknown", manufacturer "Maker" and model "M1" give the family "Maker
        // M1".
        val brand = DeviceInfo.brand.takeUnless { it.isNullOrEmpty() || it == "unknown" } ?: run {
            DeviceInfo.manufacturer.takeUnless { it.isNullOrEmpty() } ?: "unknown"
        }
        val model = DeviceInfo.model.takeUnless { it.isNullOrEmpty() } ?: "unknown"
        // With a null context, the locale, app identifier and bundle ID headers are still sent,
        // with empty values.
        val context = CoreInternal.applicationContext
        // addHeader appends, so a name that is already present is repeated, not replaced. The
        // trace ID is a new UUID on each call; LoggingInterceptor reads it back.
        return chain.proceed(
            chain.request().newBuilder()
                .addHeader("X-Lamb-Device-Platform", "android")
                .addHeader("X-Lamb-Device-OS-Version", Build.VERSION.RELEASE)
                .addHeader("X-Lamb-Device-Family", "$brand $model")
                .addHeader(
                    "X-Lamb-Device-Locale",
                    context?.resources?.configuration?.locale?.language.orEmpty()
                )
                .addHeader("X-Lamb-App-Identifier", context?.packageName.orEmpty())
                .addHeader("X-Lamb-App-Version", "8.5.3")
                .addHeader("X-Lamb-App-Build", "80503")
                .addHeader("X-Lamb-OZSDK-Version", "8.5.3")
                .addHeader("X-Forensic-SDK-Version", "8.5.3")
                .addHeader("X-Forensic-SDK-Build", "80503")
                .addHeader(
                    "X-Forensic-SDK-Bundle-ID",
                    context?.packageName.orEmpty()
                )
                .addHeader(
                    "X-Lamb-TraceID",
                    UUID.randomUUID().toString()
                )
                .build()
        )
    }
}

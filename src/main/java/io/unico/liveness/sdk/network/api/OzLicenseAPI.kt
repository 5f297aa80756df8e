/*
 * Declares the license activation calls, built by ApiFactory.createLicenseApi with 10-second
 * timeouts. The paths start with "/", so Retrofit resolves them from the host root and drops any
 * path in the base URL.
 */
package io.unico.liveness.sdk.network.api

import io.unico.liveness.sdk.network.model.IncrementAttributesRequest
import io.unico.liveness.sdk.network.model.LicenseActivationRequest
import io.unico.liveness.sdk.network.model.LicenseActivationResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

internal interface OzLicenseAPI {

    /**
     * Returning Response lets the caller read the status code, so a non-2xx reply does not throw
     * here.
     */
    @POST("/v3/activations")
    @Headers("Content-Type: application/json", "Cache-Control: no-cache")
    @Throws(Exception::class)
    suspend fun activate(
        @Body activationRequest: LicenseActivationRequest
    ): Response<LicenseActivationResponse>

    /**
     * Without a Response wrapper, a non-2xx reply throws instead of returning.
     */
    @POST("/v3/activations/meter-attributes/{id}")
    @Headers("Content-Type: application/json", "Cache-Control: no-cache")
    @Throws(Exception::class)
    suspend fun incrementAttribute(
        @Path("id") activationId: String,
        @Body count: IncrementAttributesRequest
    )
}

/*
 * Declares a Retrofit endpoint set with two POST calls written for coroutine callers, since each
 * takes a Continuation. activate returns the full HTTP Response around the activation result,
 * while sendMeterAttributes posts attributes for an id and yields Unit.
 */
package io.unico.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;


import io.unico.liveness.sdk.network.model.IncrementAttributesRequest;
import io.unico.liveness.sdk.network.model.LicenseActivationRequest;
import io.unico.liveness.sdk.network.model.LicenseActivationResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ActivationService {
    @Headers({"Content-Type: application/json", "Cache-Control: no-cache",})
    @POST("/v3/activations")
    Object activate(@Body LicenseActivationRequest request, Continuation<? super Response<LicenseActivationResponse>> continuation) throws Exception;

    /**
     * The id path segment is filled from the id argument, and the request body is the serialized
     * attributes.
     */
    @Headers({"Content-Type: application/json", "Cache-Control: no-cache",})
    @POST("/v3/activations/meter-attributes/{id}")
    Object sendMeterAttributes(@Path("id") String id, @Body IncrementAttributesRequest attributes, Continuation<? super Unit> continuation) throws Exception;

}

package io.unico.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import o.ActionEventError;
import o.ActionEventOsCompanion;
import o.ActionEventResourceCompanion;
import http.Endpoint;

import retrofit2.Response;

public interface ActivationService {
    @ActionEventOsCompanion(value = {"Content-Type: application/json", "Cache-Control: no-cache",})
    @Endpoint(value = "/v3/activations")
    Object activate(@ActionEventError ActivationRequest request, Continuation<? super Response<ActivationResponse>> continuation) throws Exception;

    @ActionEventOsCompanion(value = {"Content-Type: application/json", "Cache-Control: no-cache",})
    @Endpoint(value = "/v3/activations/meter-attributes/{id}")
    Object sendMeterAttributes(@ActionEventResourceCompanion(value = "id") String id, @ActionEventError MeterAttributesRequest attributes, Continuation<? super Unit> continuation) throws Exception;

}

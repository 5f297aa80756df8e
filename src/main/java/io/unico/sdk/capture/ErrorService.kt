package io.unico.sdk.capture

/** The error service that ErrorProviderLambda provides ([DefaultErrorService] over the [CaptureApi]). */
interface ErrorService

class DefaultErrorService(private val api: CaptureApi) : ErrorService

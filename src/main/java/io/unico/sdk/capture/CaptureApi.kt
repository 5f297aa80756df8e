package io.unico.sdk.capture

/**
 * The capture server's API as its users take it: the error, session and capture services wrap the one registered
 * in [ServiceLocator] (ErrorProviderLambda, SessionProviderLambda, CaptureServiceProvider), CaptureControllerFactory
 * resolves it for the repository and ControllerFactory builds one. None of them calls a member. The SDK client that
 * the first commit also named CaptureApi is [CaptureApiLoader].
 */
class CaptureApi

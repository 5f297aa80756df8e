package io.unico.sdk.capture

/** A body that the request executors send (CaptureAuditPayload, SdkConfigRequest). */
interface RequestPayload {
    /** What [SessionRequestExecutor] sends as the request body: the payload itself, as JSON. */
    fun body(): Any = this

    /** The headers the payload brings to its request: none unless it says otherwise. */
    fun headers(): MutableMap<String, String> = mutableMapOf()
}

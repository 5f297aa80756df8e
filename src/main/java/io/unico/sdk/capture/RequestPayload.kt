package io.unico.sdk.capture

/** A body that the request executors send (CaptureAuditPayload, SdkConfigRequest). */
interface RequestPayload

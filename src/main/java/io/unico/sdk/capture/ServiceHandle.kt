package io.unico.sdk.capture

/** What [ServiceResolver] hands out, the [ResolvedService] that CaptureModule registers it as; nothing is called on it. */
interface ServiceHandle : ResolvedService

package io.unico.sdk.capture

/** An error about the SDK's mobile app id, as a CaptureErrorListener hears it. */
interface MobileSdkAppIdError

package io.unico.sdk.capture

/** The signature data in a CaptureSignedPayload, written by Gson (`signData`). */
class SignData

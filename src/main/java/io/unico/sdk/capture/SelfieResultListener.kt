package io.unico.sdk.capture

/** The caller's listener of a selfie capture that [SelfieCameraOpener.open] hands to the session. */
interface SelfieResultListener

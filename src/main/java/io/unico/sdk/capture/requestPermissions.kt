package io.unico.sdk.capture

/** The model that [requestWindowFeature.resolve] resolves a stream to. */
class requestPermissions

package io.unico.sdk.capture

/** The body of the response to a session request ([SessionRequestExecutor]); no caller reads its fields. */
class SessionResponse

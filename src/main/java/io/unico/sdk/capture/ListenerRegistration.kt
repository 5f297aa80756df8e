package io.unico.sdk.capture

interface ListenerRegistration {
    operator fun invoke(flow: Any?): Any?
}

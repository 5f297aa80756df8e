package io.unico.sdk.capture

/** What a [PayloadSource] loads and a [PayloadProvider] provides. */
class Payload

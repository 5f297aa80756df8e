package io.unico.sdk.capture

class BroadcastPayload

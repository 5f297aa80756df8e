package io.unico.sdk.capture

class SessionEvent

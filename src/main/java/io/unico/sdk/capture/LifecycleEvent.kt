package io.unico.sdk.capture

class LifecycleEvent

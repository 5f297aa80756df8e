package io.unico.sdk.capture

/** What a [StartStopListener] is handed when a run stops. */
class StopOutput

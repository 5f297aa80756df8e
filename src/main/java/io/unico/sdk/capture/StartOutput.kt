package io.unico.sdk.capture

/** What a [StartStopListener] is handed when a run starts. */
class StartOutput

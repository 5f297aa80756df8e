package io.unico.sdk.capture

/** How [TouchCaptureHandler.onSessionTimeout] detaches. */
enum class DetachMode { DEFAULT }

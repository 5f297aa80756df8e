package io.unico.sdk.capture

/** The texts part of a CaptureUiConfig, read from JSON by Gson (`uiText`). */
class UiText

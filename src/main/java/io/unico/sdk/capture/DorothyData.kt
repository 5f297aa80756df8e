package io.unico.sdk.capture

/** The retry screen's part of a CaptureUiConfig, read from JSON by Gson (`dorothyData`). */
class DorothyData

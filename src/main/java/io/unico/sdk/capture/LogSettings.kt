package io.unico.sdk.capture

import android.util.Log

/** Whether the SDK's debug log is on: the level that [Logger] gives is DEBUG or finer. */
object LogSettings {
    @JvmStatic
    val current: FlagProvider = FlagProvider { Logger.getLogLevel() <= Log.DEBUG }
}

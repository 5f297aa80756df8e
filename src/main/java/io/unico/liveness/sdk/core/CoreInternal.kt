/*
 * Holds the SDK's process-wide application context and runs its startup. The first init stores the
 * context and schedules a background file clear. Every init also clears files synchronously,
 * initialises the native library and preloads the on-device analyzer.
 */
package io.unico.liveness.sdk.core

import android.content.Context
import io.unico.liveness.sdk.analysis.ondevice.OnDeviceAnalyzer
import io.unico.liveness.sdk.analysis.ondevice.analyzers.PodiumAnalyzer
import io.unico.liveness.sdk.system.FileHelper
import java.util.concurrent.Executors

internal object CoreInternal {
    internal var applicationContext: Context? = null

    /**
     * Throws until init has stored a context, so any reader must run after init.
     */
    val context: Context
        get() = applicationContext ?: throw RuntimeException("SDK is not initialized. Call the OzLivenessSDK.init method first")

    val podiumAnalyzer by lazy {
        PodiumAnalyzer()
    }

    fun init(context: Context) {
        if (applicationContext == null) {
            applicationContext = context.applicationContext
            Executors.newSingleThreadExecutor().execute {
                FileHelper.clearFiles(context)
            }
        }
        FileHelper.clearFiles(context)
        NativeLibWrapper.init()
        OnDeviceAnalyzer.preload()
    }
}

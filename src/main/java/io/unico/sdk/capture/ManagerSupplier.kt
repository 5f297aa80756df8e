/*
 * Supplies a CaptureContract.Platform as a new AndroidPlatform built from the Context given at
 * construction.
 */
package io.unico.sdk.capture

import android.content.Context

internal class ManagerSupplier(private val keyContext: Context) : () -> CaptureContract.Platform {
    override operator fun invoke(): CaptureContract.Platform = create()

    fun create(): CaptureContract.Platform =
        AndroidPlatform(keyContext)
}

package io.unico.liveness.sdk.logging

import io.unico.internal.OzLivenessResultCode

/**
 * The offset of the device clock from network time (SNTP), added to journal timestamps before upload.
 */
internal object NtpHelper {
    /** Network time minus device time in ms: the engine's `OzLivenessResultCode.getOffset`, which picks its server. */
    fun obtainTimeOffset(): Long = OzLivenessResultCode.getOffset()
}

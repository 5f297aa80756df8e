/*
 * Wraps a forensics API client for folder deletion, running the request through
 * ExtensionsApi.launchCancelable on the supplied coroutine scope. deleteFolder passes that helper
 * the scope, a block that calls getApi().deleteFolder, and the caller's listener, then returns the
 * resulting Cancelable.
 */
package io.unico.liveness.sdk.network

import android.content.SharedPreferences
import io.unico.internal.ExtensionsApi
import io.unico.internal.FolderIdDecoder
import io.unico.internal.FrameOptimizer
import io.unico.internal.LicenseStatusDecoder
import io.unico.internal.MediaSetHandler
import io.unico.internal.OzForensicsApi
import io.unico.liveness.sdk.core.Cancelable
import io.unico.liveness.sdk.core.NativeLibWrapper
import io.unico.liveness.sdk.core.StatusListener
import kotlinx.coroutines.CoroutineScope

/**
 * The constructor is private, so only code inside this class or its companion can create
 * instances; mediaSetHandler and frameOptimizer may be null.
 */
class OzForensicsService private constructor(
    private val scope: CoroutineScope,
    internal val mediaSetHandler: MediaSetHandler?,
    private val frameOptimizer: FrameOptimizer?,
    private val nativeLib: NativeLibWrapper,
    private val statusDecoder: LicenseStatusDecoder,
    private val folderIdDecoder: FolderIdDecoder
) {
    /**
     * Both client references start null.
     */
    private var api: OzForensicsApi? = null
    internal var folderMeta: OzForensicsApi? = null
    private var preferences: SharedPreferences? = null

    fun deleteFolder(
        folderId: String,
        listener: StatusListener<Unit>?
    ): Cancelable {
        val cancelable = ExtensionsApi.launchCancelable(scope, {
            // getApi() is called inside the block, so the client is resolved when the block runs,
            // not when deleteFolder is called.
            getApi().deleteFolder(folderId)
        }, listener)
        val next = callCounter + 57
        branchCounter = next % 128
        if (next % 2 != 0) {
            // integer division by zero: throws ArithmeticException when the counter is odd
            23 / 0
        }
        return cancelable
    }

    companion object {
        private var decodeTable: ByteArray? = null
        private const val decodeBase = 0
        private var decodeRound = 0
        private var decodeRoundNext = 0

        @JvmField
        internal var branchCounter = 0

        @JvmField
        internal var callCounter = 1
    }
}

/*
 * Starts a media upload on the supplied coroutine scope and returns a handle that can cancel it,
 * passing the optional listener to the launcher. Both session fields and the preferences field
 * start as null. The companion counters are shared by every instance.
 */
package io.unico.liveness.sdk.network

import android.content.SharedPreferences
import io.unico.internal.CoroutineLauncher
import io.unico.internal.FrameConfig
import io.unico.internal.LicenseChecker
import io.unico.internal.ServiceInitializer
import io.unico.internal.ServiceLogger
import io.unico.internal.ServiceSession
import io.unico.liveness.sdk.core.Cancelable
import io.unico.liveness.sdk.core.NativeLibWrapper
import io.unico.liveness.sdk.core.StatusListener
import io.unico.liveness.sdk.core.model.OzAbstractMedia
import io.unico.liveness.sdk.network.model.Media
import kotlinx.coroutines.CoroutineScope

class OzForensicsService(
    private val scope: CoroutineScope,
    internal val initializer: ServiceInitializer,
    private val frameConfig: FrameConfig,
    private val nativeLib: NativeLibWrapper,
    private val licenseChecker: LicenseChecker,
    private val logger: ServiceLogger
) {

    private var cachedSession: ServiceSession? = null
    internal var session: ServiceSession? = null
    private var preferences: SharedPreferences? = null

    /**
     * The folder ID and media are captured in a lambda, so the upload runs inside the launched
     * coroutine rather than during this call. The third argument is always null here.
     */
    fun uploadMedia(
        media: OzAbstractMedia,
        folderId: String,
        listener: StatusListener<Media>?
    ): Cancelable {
        val cancelable: Cancelable =
            CoroutineLauncher.launchCancelable(scope, { uploadMediaInternal(folderId, media, null) }, listener)
        // For example, when uploadCounter is 30, statusCounter becomes (30 + 103) % 128 = 5. The
        // result is 0 to 127 whenever the sum is non-negative.
        statusCounter = (uploadCounter + 103) % 128
        return cancelable
    }

    /**
     * These fields belong to the class, not to an instance, so all services read and write the
     * same values.
     */
    companion object {
        private var decodeTable: ByteArray? = null
        private var decodeKey: Int = 0
        private var branchSeed: Int = 0
        private var branchState: Int = 0
        internal var statusCounter: Int = 0
        internal var uploadCounter: Int = 0
        private var flowCounter: Int = 0
    }
}

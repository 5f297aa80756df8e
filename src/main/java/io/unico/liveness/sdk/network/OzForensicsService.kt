package io.unico.liveness.sdk.network

import android.content.SharedPreferences
import io.unico.internal.LicenseValidator
import io.unico.internal.MediaPreprocessor
import io.unico.internal.SdkLogger
import io.unico.internal.ServerBackendConfig
import io.unico.internal.ServiceContext
import io.unico.internal.launchCancelable
import io.unico.liveness.sdk.core.Cancelable
import io.unico.liveness.sdk.core.NativeLibWrapper
import io.unico.liveness.sdk.core.StatusListener
import io.unico.liveness.sdk.network.model.AddFolderResponse
import kotlinx.coroutines.CoroutineScope

class OzForensicsService internal constructor(
    private val scope: CoroutineScope,
    internal val serviceContext: ServiceContext,
    private val mediaPreprocessor: MediaPreprocessor?,
    private val nativeLib: NativeLibWrapper?,
    private val licenseValidator: LicenseValidator?,
    private val logger: SdkLogger?
) {

    companion object {
        @JvmField
        internal var branchSeed: Int = 0
        @JvmField
        internal var branchState: Int = 1

        @JvmStatic
        private var cipherBytes: ByteArray? = null
        private const val decodeOffset = 0
        private var stateB: Int = 0
        private var stateIndex: Int = 0
    }

    internal var backendConfig: ServerBackendConfig? = null

    private var preferences: SharedPreferences? = null

    fun addFolder(map: Map<String, String>, listener: StatusListener<AddFolderResponse>): Cancelable {
        val analyses = launchCancelable(scope, { addFolderInternal(map) }, listener)
        // control-flow counter update
        branchState = (branchSeed + 97) % 128
        return analyses
    }
}

package io.unico.liveness.sdk.core

import android.content.Context
import android.content.Intent
import io.unico.liveness.sdk.core.model.OzAbstractMedia
import io.unico.liveness.sdk.core.model.OzAction
import io.unico.liveness.sdk.customization.OzConfig
import io.unico.liveness.sdk.exceptions.OzException
import io.unico.liveness.sdk.logging.OzLogger
import io.unico.liveness.sdk.network.OzConnection
import io.unico.liveness.sdk.network.OzForensicsService
import io.unico.liveness.sdk.screens.LivenessActivity
import io.unico.liveness.sdk.security.LicenseManager
import io.unico.liveness.sdk.security.LicenseSource
import io.unico.liveness.sdk.security.model.LicensePayload
import io.unico.liveness.sdk.system.FileHelper
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The liveness SDK: licence, settings, the Forensics connection and the capture screen.
 */
object OzLivenessSDK {
    internal const val EXTRA_ACTIONS = "io.unico.liveness.sdk.EXTRA_ACTIONS"
    internal const val EXTRA_MEDIA = "io.unico.liveness.sdk.EXTRA_MEDIA"
    internal const val EXTRA_ERROR = "io.unico.liveness.sdk.EXTRA_ERROR"

    @JvmStatic
    val config: OzConfig = OzConfig()

    internal val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    internal val licenseManager: LicenseManager by lazy { LicenseManager(coroutineScope, config) }

    internal val service: OzForensicsService by lazy { OzForensicsService(coroutineScope, config) }

    internal val requireContext: Context get() = CoreInternal.context

    internal val podiumAnalyzer get() = CoreInternal.podiumAnalyzer

    internal var currentLivenessCancelable: WeakReference<Cancelable>? = null

    internal val eventSessionId: String get() = OzLogger.eventsSessionId

    /**
     * Starts the SDK and checks the licence: the first source that holds a valid licence wins; the
     * listener gets its payload, or the error that refused every source.
     */
    @JvmStatic
    @JvmOverloads
    fun init(
        context: Context,
        licenseSources: List<LicenseSource>,
        licenseKey: String? = null,
        statusListener: StatusListener<LicensePayload>? = null
    ) {
        val result = runCatching {
            CoreInternal.init(context)
            licenseManager.init(context.applicationContext, licenseSources, licenseKey)
        }
        result.onSuccess { statusListener?.onSuccess(it) }
            .onFailure { statusListener?.onError(it as? OzException ?: OzException(it)) }
    }

    /** Sets (or with null, clears) the Forensics connection used for uploads and analyses. */
    @JvmStatic
    @JvmOverloads
    fun setApiConnection(connection: OzConnection?, statusListener: StatusListener<String?>? = null): Cancelable =
        service.setConnectionAsync(connection, statusListener)

    @JvmStatic
    fun isLoggedIn(): Boolean = service.isLoggedIn()

    /** The intent that opens the capture screen for the given gestures. */
    @JvmStatic
    fun createStartIntent(actions: List<OzAction>): Intent =
        Intent(requireContext, LivenessActivity::class.java)
            .putExtra(EXTRA_ACTIONS, actions.map { it.name }.toTypedArray())

    /** The media that the capture screen returned, or null when it returned none. */
    @JvmStatic
    fun getResultFromIntent(intent: Intent?): List<OzAbstractMedia>? =
        intent?.getParcelableArrayExtra(EXTRA_MEDIA)?.map { it as OzAbstractMedia }

    /** The error text that the capture screen returned, if any. */
    @JvmStatic
    fun getErrorFromIntent(intent: Intent?): String? = intent?.getStringExtra(EXTRA_ERROR)

    /** Deletes the gesture videos kept on the device. */
    @JvmStatic
    fun clearActionVideos() {
        FileHelper.clearMediaFiles(requireContext)
    }
}

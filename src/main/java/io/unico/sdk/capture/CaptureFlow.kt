package io.unico.sdk.capture

import android.os.SystemClock

/**
 * Submits the face scans of one liveness session: each submit checks the scan, sends it and tells the
 * callback whether FaceTec goes on (a passed scan) or the session ends. It counts the submits and tells
 * whether the session has outlived its time since [configure].
 */
open class CaptureFlow(private val timeoutMillis: Long = SESSION_TIMEOUT_MILLIS) {
    /** The capture's interactor, when the flow is built over one (FinishingSupplier). */
    private var interactor: DefaultCaptureInteractor? = null

    constructor(interactor: DefaultCaptureInteractor) : this() {
        this.interactor = interactor
    }

    private var sessionId = 0
    private var startedAt = 0L
    private var submits = 0

    open fun configure(sessionId: Int) {
        this.sessionId = sessionId
        startedAt = SystemClock.elapsedRealtime()
        submits = 0
    }

    open suspend fun submit(sessionToken: String, callback: LivenessCallback) {
        submits++
        if (callback.checkScan()) return
        val response = try {
            callback.sendFaceScan()
        } catch (e: Exception) {
            callback.onFailure(LivenessError(e.message ?: "face scan not sent", e))
            return
        }
        callback.onResult(response.isSuccess())
        if (response.isSuccess()) {
            callback.onProceed(ScanResultWrapper(response))
        } else {
            callback.onCancel()
        }
        callback.onComplete()
    }

    /** Submits after the first one. */
    open fun retryCount(): Int = maxOf(submits - 1, 0)

    open fun isTimeoutExpired(): Boolean = SystemClock.elapsedRealtime() - startedAt > timeoutMillis

    companion object {
        const val SESSION_TIMEOUT_MILLIS = 10 * 60 * 1000L

        private val DEFAULT_SETTINGS = object : ReleaseInstance {}

        /** The settings that a liveness capture's config carries when the caller gives none. */
        @JvmStatic
        fun defaultSettings(): ReleaseInstance = DEFAULT_SETTINGS
    }
}

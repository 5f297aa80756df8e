/*
 * Holds a single process-wide capture session, created lazily under double-checked locking, which
 * stores the last configured request and passes views to a controller. Constructing it starts
 * Injector with a log handler and then initializes that controller, which DecoderLambda looks up
 * from Injector on first use.
 */
package io.unico.sdk.capture

import o.CollectionUtils2

class CaptureSession private constructor() {

    companion object {
        @Volatile
        private var instance: CaptureSession? = null

        fun getInstance(): CaptureSession {
            if (CaptureSession.instance == null) {
                synchronized(this) {
                    if (CaptureSession.instance == null) {
                        CaptureSession.instance = CaptureSession()
                    }
                }
            }
            return CaptureSession.instance!!
        }

        /** The one session ([getInstance]). */
        @JvmStatic
        val current: CaptureSession
            get() = getInstance()
    }

    /** The request that the session was last configured with. */
    var request: CaptureRequest? = null
        private set

    /**
     * Resolved on first access, which the init block triggers right after Injector.start has run.
     */
    private val decoder: CaptureController by lazy(DecoderLambda)

    init {
        Injector.start(CollectionUtils2.createLogHandler(Logger.getLogLevel()))
        decoder.initialize()
    }

    fun configure(request: CaptureRequest) {
        this.request = request
    }

    fun attach(view: CaptureView) {
        this.decoder.bind(view)
    }
}

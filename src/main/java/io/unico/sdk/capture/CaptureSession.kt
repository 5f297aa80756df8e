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
    }

    private val decoder: CaptureController by lazy(DecoderLambda)

    init {
        Injector.start(CollectionUtils2.createLogHandler(Logger.getLogLevel()))
        decoder.initialize()
    }

    fun attach(view: CaptureView) {
        this.decoder.bind(view)
    }
}

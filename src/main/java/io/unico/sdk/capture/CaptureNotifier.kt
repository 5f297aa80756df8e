/*
 * Keeps one shared CaptureEventHandler and forwards every capture notification to it. The handler
 * is built once, by the factory passed to the first createFaceInference call. Until then each
 * notify method returns null and does nothing. The CancelEvent overload of notifyMp4 is the
 * exception and returns false.
 */
package io.unico.sdk.capture

object CaptureNotifier {
    /**
     * Volatile makes the handler written inside the lock visible to the unlocked null check in
     * createFaceInference.
     */
    @Volatile
    private var surface: CaptureEventHandler? = null

    /**
     * Uses double-checked creation: once a handler exists, later calls return it and never call
     * their own factory.
     */
    fun createFaceInference(view: CaptureEventHandlerFactory): CaptureEventHandler = if (surface == null) {
        synchronized(this){
            // Checks again under the lock, so two callers racing past the first null check still
            // create only one handler.
            surface ?: view.create().apply { surface = this }
        }
    } else surface as CaptureEventHandler

    @JvmStatic
    fun notifyJpgFile(jpgFile: JpgFileEvent): Boolean? {
        return surface?.notifyJpgFile(jpgFile)
    }

    @JvmStatic
    fun notifyMp4(path: Mp4Path, nonce: String?, options: Mp4Options? = null): String? {
        return surface?.notifyMp4(path, nonce, options)
    }

    @JvmStatic
    fun notifyMp4(cancel: CancelEvent): Boolean {
        // Elvis turns the missing-handler case into false, so Java callers of this overload get a
        // plain boolean.
        return surface?.notifyMp4(cancel) ?: false
    }

    @JvmStatic
    fun notifyCode17(surfaceCreated: SurfaceEvent): Boolean? {
        return surface?.notifyCode17(surfaceCreated)
    }

    @JvmStatic
    fun notifyCodeValidationDelhi(codeDelhi: ValidationCode): Boolean? {
        return surface?.notifyCodeValidationDelhi(codeDelhi)
    }

    @JvmStatic
    fun notifyCodeCoords(coords: CoordsEvent): Boolean? {
        return surface?.notifyCodeCoords(coords)
    }

    @JvmStatic
    fun notifyCodeCoordsAstroA(esnMessage: String?): Boolean? {
        return surface?.notifyCodeCoordsAstroA(esnMessage)
    }

    @JvmStatic
    fun dismissCallback(){
        surface?.dismissCallback()
    }

    @JvmStatic
    fun notifyFrame(frame: FrameEvent): Boolean? {
        return surface?.notifyFrame(frame)
    }

    @JvmStatic
    fun notifyMp4(): Boolean? {
        return surface?.notifyMp4()
    }

    @JvmStatic
    fun notifyCode14(): Boolean? {
        return surface?.notifyCode14()
    }

    @JvmStatic
    fun currentMessage(): String? {
        return surface?.currentMessage()
    }

    @JvmStatic
    fun offerErrorCallback(): String? {
        return surface?.offerErrorCallback()
    }

}

package io.unico.sdk.capture

/**
 * Hears the capture's events; CaptureNotifier hands each one on to the handler that its caller's
 * [CaptureEventHandlerFactory] created.
 */
interface CaptureEventHandler {
    fun notifyJpgFile(jpgFile: JpgFileEvent): Boolean

    fun notifyMp4(path: Mp4Path, nonce: String?, options: Mp4Options?): String?

    fun notifyMp4(cancel: CancelEvent): Boolean

    fun notifyMp4(): Boolean

    fun notifyCode17(surfaceCreated: SurfaceEvent): Boolean

    fun notifyCode14(): Boolean

    fun notifyCodeValidationDelhi(codeDelhi: ValidationCode): Boolean

    fun notifyCodeCoords(coords: CoordsEvent): Boolean

    fun notifyCodeCoordsAstroA(esnMessage: String?): Boolean

    fun notifyFrame(frame: FrameEvent): Boolean

    fun dismissCallback()

    fun currentMessage(): String?

    fun offerErrorCallback(): String?
}

/** Creates the [CaptureEventHandler] that CaptureNotifier keeps. */
fun interface CaptureEventHandlerFactory {
    fun create(): CaptureEventHandler
}

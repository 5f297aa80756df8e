package io.unico.sdk.capture

/** The session's state that [CaptureEventLambda] resolves for its event handler. */
interface SessionState

/** The session's analysis that [CaptureEventLambda] resolves for its event handler. */
interface AnalyzeSession

/** The analysis result that [CaptureEventLambda] resolves for its event handler. */
interface AnalyzeResult

/** Tells the failures that [CaptureEventLambda]'s event handler meets. */
interface FailureDetector

/** The source of the capture's events that [CaptureEventLambda] resolves for its event handler. */
interface CaptureEventSource

/**
 * The [CaptureEventHandler] that [CaptureEventLambda] builds over the registered session parts: it takes each
 * event as handled and has no message or error of its own to offer.
 */
class DefaultCaptureEventHandler(
    private val sessionState: SessionState,
    private val analyzeSession: AnalyzeSession,
    private val analyzeResult: AnalyzeResult,
    private val failureDetector: FailureDetector,
    private val eventSource: CaptureEventSource
) : CaptureEventHandler {
    override fun notifyJpgFile(jpgFile: JpgFileEvent): Boolean = true

    override fun notifyMp4(path: Mp4Path, nonce: String?, options: Mp4Options?): String? = null

    override fun notifyMp4(cancel: CancelEvent): Boolean = true

    override fun notifyMp4(): Boolean = true

    override fun notifyCode17(surfaceCreated: SurfaceEvent): Boolean = true

    override fun notifyCode14(): Boolean = true

    override fun notifyCodeValidationDelhi(codeDelhi: ValidationCode): Boolean = true

    override fun notifyCodeCoords(coords: CoordsEvent): Boolean = true

    override fun notifyCodeCoordsAstroA(esnMessage: String?): Boolean = true

    override fun notifyFrame(frame: FrameEvent): Boolean = true

    override fun dismissCallback() {}

    override fun currentMessage(): String? = null

    override fun offerErrorCallback(): String? = null
}

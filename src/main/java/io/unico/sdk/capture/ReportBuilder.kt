/*
 * Collects a session and a score through ReportCollector calls and builds a Report from them when
 * sendReport runs. collectSession first saves the session's capture, environment and extra data
 * through the three savers, then keeps the session. sendReport reads all state null-safely, so it
 * can run before any collect call and still send a report whose parts are null.
 */
package io.unico.sdk.capture

import o.CollectionUtils2

internal class ReportBuilder(
    private val reportSender: ReportSender,
    private val captureDataSaver: CaptureDataSaver,
    private val environmentDataSaver: EnvironmentDataSaver,
    private val extraDataSaver: ExtraDataSaver,
) : ReportCollector {

    private var session: SessionInfo? = null

    private var deviceMetrics: DeviceMetrics? = null

    private var score: Double? = null

    private var captureMeasurements: MeasurementSource? = null
    private var scoreMeasurements: MeasurementSource? = null
    private var config: ConfigDetails? = null

    /**
     * The savers run before session is replaced, so if one of them throws, the previous session is
     * kept.
     */
    override fun collectSession(changed: SessionInfo): Boolean {
        captureDataSaver.saveCaptureData(changed.captureData())
        environmentDataSaver.saveEnvironmentData(changed.environmentData())
        extraDataSaver.saveExtraData(changed.extraData())
        session = changed
        return true
    }

    /**
     * A null score is accepted and clears any earlier value.
     */
    override fun collectScore(score: Double?): Boolean {
        this.score = score
        return true
    }

    override fun sendReport(): Boolean {
        val tag = session?.tag()
        val deviceMetrics = this.deviceMetrics
        val theme = MeasurementSummary(
            deviceMetrics,
            captureMeasurements?.measurements()?.primary(),
            captureMeasurements?.measurements()?.secondary(),
            captureMeasurements?.measurements()?.tertiary()
        )
        val summary = CaptureSummary(tag, theme)
        val sessionId = session?.sessionId()
        val captureId = session?.captureId()
        // The reference, label and frame come from SessionInfo.dispatch, called with fixed
        // selector numbers and the session's identity hash code. The casts expect a String for the
        // first two and a FrameDetails for the frame.
        val reference = session?.let {
            SessionInfo.dispatch(arrayOf<Any?>(it), -1274370415, 1274370417, System.identityHashCode(it)) as String?
        }
        val config = this.config
        val label = SessionLabel(session?.let {
            SessionInfo.dispatch(arrayOf<Any?>(it), 1523619204, -1523619203, System.identityHashCode(it)) as String?
        })
        val completed = session?.completed()
        val time = SessionTime(session?.timestamp())
        // A null at any step of this chain leaves firstScore null.
        val firstScore = scoreMeasurements?.measurements()?.primary()
            ?.let { CollectionUtils2.firstOrNull(it) }?.value()
        val score = this.score
        val frame = session?.let {
            SessionInfo.dispatch(arrayOf<Any?>(it), -145615941, 145615941, System.identityHashCode(it)) as FrameDetails?
        }
        val deviceDetails = session?.deviceDetails()
        val eventType = session?.eventType()
        val appDetails = session?.appDetails()
        val events = session?.events()
        val status = session?.status()
        val drawable = Report(
            eventType,
            sessionId,
            reference,
            captureId,
            score,
            firstScore,
            frame,
            label,
            time,
            appDetails,
            completed,
            deviceDetails,
            config,
            summary,
            events,
            status
        )
        // A null answer from the sender counts as not sent.
        return reportSender.send(drawable) ?: false
    }
}

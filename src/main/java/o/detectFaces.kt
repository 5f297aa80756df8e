/*
 * Tracks frame timing for a window. When enabled, it registers its listener with a per-window
 * AcessoBio aggregator stored as a decorView tag, and that aggregator receives FrameMetrics on a
 * shared background HandlerThread. For each new frame, the listener picks a frame id, skips frames
 * that started before enabling or repeat an id, and sets the jank threshold to the refresh
 * interval times the stats multiplier. It then passes the updated frameStats to
 * stats.logFrameData. setEnabled toggles registration while holding a lock on the window.
 */
package o

import android.os.Handler
import android.os.HandlerThread
import android.view.FrameMetrics
import android.view.View
import android.view.Window
import androidx.metrics.performance.JankStats
import kotlin.math.max

open class detectFaces(
    stats: JankStats,
    view: View,
    private val window: Window
) : UnicoCheckException(stats, view) {
    companion object {
        /**
         * Shared by all instances and created on first need in getOrCreateAggregator, so every
         * aggregator delivers its callbacks on the same thread.
         */
        var handler: Handler? = null
    }
    var startNanos: Long = 0
    var totalFrameTime = 0L
    /**
     * One mutable record is reused for every frame: recordFrame updates it and returns it, so its
     * fields change when the next frame arrives.
     */
    private val frameStats =
        dpToPx(0L, 0L, 0L, false, sessionKey)
    var lastVsyncId = 0L
    open fun getFrameId(metrics: FrameMetrics): Long = getDefaultFrameId()
    open fun getRefreshInterval(metrics: FrameMetrics): Long =
        getViewRefreshInterval(viewRef.get())

    open fun recordFrame(frameStart: Long, duration: Long, metrics: FrameMetrics) = frameStats.apply {
        val totalDuration = metrics.getMetric(FrameMetrics.UNKNOWN_DELAY_DURATION) +
                metrics.getMetric(FrameMetrics.INPUT_HANDLING_DURATION) +
                metrics.getMetric(FrameMetrics.ANIMATION_DURATION) +
                metrics.getMetric(FrameMetrics.LAYOUT_MEASURE_DURATION) +
                metrics.getMetric(FrameMetrics.DRAW_DURATION) +
                metrics.getMetric(FrameMetrics.SYNC_DURATION)
        // Estimated frame end, which is the start plus the summed stage durations. The listener
        // later uses this as a floor for the next frame id.
        totalFrameTime = frameStart + totalDuration
        captureHolder.capture?.onFrame(frameStart, totalFrameTime, sessionKey)
        // For example, a 16,000,000 ns refresh interval with a multiplier of 2 gives a 32,000,000
        // ns threshold, so 33,000,000 ns of summed work counts as jank.
        val isJank = totalDuration > duration
        val cpuDuration = metrics.getMetric(FrameMetrics.TOTAL_DURATION)
        update(
            startTimeNanos = frameStart, totalDurationNanos = totalDuration,
            cpuTimeNanos = cpuDuration, isJank = isJank
        )
    }
    private val frameListener = Window.OnFrameMetricsAvailableListener { window, metrics, i ->
        val vsyncTime = max(getFrameId(metrics), totalFrameTime)
        if (vsyncTime >= startNanos) {
            if (vsyncTime != lastVsyncId) {
                val frameDuration =
                    getRefreshInterval(metrics) * stats.jankHeuristicMultiplier
                stats.logFrameData(
                    recordFrame(vsyncTime, frameDuration.toLong(), metrics)
                )
                lastVsyncId = vsyncTime
            }
        }
    }
    private fun getOrCreateAggregator(window: Window): AcessoBio {
        var aggregator = window.decorView.getTag(onSuccessDocument.id.aggregatorTagKey) as AcessoBio?
        if (aggregator == null) {
            aggregator = AcessoBio(ArrayList())
            if (handler == null) {
                val thread = HandlerThread("FrameMetricsAggregator")
                thread.start()
                handler = Handler(thread.looper)
            }
            window.addOnFrameMetricsAvailableListener(aggregator, handler)
            window.decorView.setTag(onSuccessDocument.id.aggregatorTagKey, aggregator)
        }
        return aggregator
    }

    private fun removeListener(window: Window, listener: Window.OnFrameMetricsAvailableListener) {
        val aggregator = window.decorView.getTag(onSuccessDocument.id.aggregatorTagKey) as AcessoBio?
        aggregator?.removeListener(listener, window)
    }

    public override fun setEnabled(enabled: Boolean) {
        synchronized(window) {
            if (enabled) {
                // A startNanos of 0 marks the tracker as disabled, so repeated enable calls do not
                // add the listener twice.
                if (startNanos == 0L) {
                    getOrCreateAggregator(window).addListener(frameListener)
                    startNanos = System.nanoTime()
                }
            } else {
                removeListener(window, frameListener)
                startNanos = 0
            }
        }
    }
}

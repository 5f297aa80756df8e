// Stand-in for Jetpack JankStats (androidx.metrics:metrics-performance, which no registry here serves):
// JankStats tracks one window's frames through the frame-metrics tracker that the project bundles
// (o.detectFaces) and hands each frame's data to its listener; FrameData, StateInfo and
// PerformanceMetricsState hold what that tracker reads and writes. Called members only.
package androidx.metrics.performance

import android.view.Window

class JankStats private constructor(window: Window, private val frameListener: OnFrameListener) {
    /** A frame is jank when it takes longer than this many refresh intervals. */
    val jankHeuristicMultiplier: Float = 2.0f
    private val implementation = o.detectFaces(this, window.decorView, window)

    init {
        setTrackingEnabled(true)
    }

    fun setTrackingEnabled(enabled: Boolean) = implementation.setEnabled(enabled)

    /** Called by the tracker once per frame. */
    fun logFrameData(frameData: FrameData) = frameListener.onFrame(frameData)

    fun interface OnFrameListener {
        fun onFrame(frameData: FrameData)
    }

    companion object {
        @JvmStatic
        fun createAndTrack(window: Window, frameListener: OnFrameListener) = JankStats(window, frameListener)
    }
}

/** One frame: its start, its duration on the UI thread, whether it was jank, and the states then in force. */
open class FrameData(
    var frameStartNanos: Long,
    var frameDurationUiNanos: Long,
    var isJank: Boolean,
    val states: List<StateInfo>
)

class StateInfo(val key: String, val value: String)

/** The states that the app set on a view hierarchy, each with the time span it was in force. */
class PerformanceMetricsState {
    private class Span(val info: StateInfo, val startNanos: Long, val endNanos: Long)
    private val spans = ArrayList<Span>()

    /** Puts into [into] the states in force at some point between [startNanos] and [endNanos]. */
    fun onFrame(startNanos: Long, endNanos: Long, into: MutableList<StateInfo>) {
        into.clear()
        synchronized(spans) {
            for (span in spans) {
                if (span.startNanos < endNanos && (span.endNanos < 0 || span.endNanos > startNanos)) into.add(span.info)
            }
        }
    }

    class Holder {
        @JvmField var capture: PerformanceMetricsState? = null
    }
}

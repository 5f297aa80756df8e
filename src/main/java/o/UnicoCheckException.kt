package o

import android.view.View
import androidx.metrics.performance.JankStats
import androidx.metrics.performance.PerformanceMetricsState
import androidx.metrics.performance.StateInfo
import java.lang.ref.WeakReference

/**
 * Base of the frame-metrics tracker (o.detectFaces): the view whose frames it watches, the states
 * in force during the current frame, and the frame's start time and expected length.
 */
abstract class UnicoCheckException(stats: JankStats, view: View) {
    val viewRef = WeakReference(view)
    val sessionKey = ArrayList<StateInfo>()
    val captureHolder = PerformanceMetricsState.Holder()

    /** The frame being handled starts now, on the clock that tracking's start time is read from. */
    fun getDefaultFrameId(): Long = System.nanoTime()

    /** One refresh interval of the view's display in nanoseconds (60 Hz without a display). */
    fun getViewRefreshInterval(view: View?): Long {
        val rate = view?.display?.refreshRate ?: 60f
        return (1_000_000_000 / rate).toLong()
    }

    abstract fun setEnabled(enabled: Boolean)
}

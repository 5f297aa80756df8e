package o

import androidx.metrics.performance.FrameData
import androidx.metrics.performance.StateInfo

/** A frame's data with its CPU time, refilled in place for each frame by the frame-metrics tracker. */
class dpToPx(
    frameStartNanos: Long,
    frameDurationUiNanos: Long,
    var frameDurationCpuNanos: Long,
    isJank: Boolean,
    states: List<StateInfo>
) : FrameData(frameStartNanos, frameDurationUiNanos, isJank, states) {
    fun update(startTimeNanos: Long, totalDurationNanos: Long, cpuTimeNanos: Long, isJank: Boolean) {
        frameStartNanos = startTimeNanos
        frameDurationUiNanos = totalDurationNanos
        frameDurationCpuNanos = cpuTimeNanos
        this.isJank = isJank
    }
}

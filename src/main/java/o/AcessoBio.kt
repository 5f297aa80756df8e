package o

import android.view.FrameMetrics
import android.view.Window

/**
 * A window's one frame-metrics listener: hands each frame's metrics to every listener added to it,
 * and leaves the window when the last one is removed.
 */
class AcessoBio(private val listeners: MutableList<Window.OnFrameMetricsAvailableListener>) :
    Window.OnFrameMetricsAvailableListener {

    fun addListener(listener: Window.OnFrameMetricsAvailableListener) {
        synchronized(listeners) { listeners.add(listener) }
    }

    fun removeListener(listener: Window.OnFrameMetricsAvailableListener, window: Window) {
        synchronized(listeners) {
            listeners.remove(listener)
            if (listeners.isEmpty()) {
                window.removeOnFrameMetricsAvailableListener(this)
                window.decorView.setTag(onSuccessDocument.id.aggregatorTagKey, null)
            }
        }
    }

    override fun onFrameMetricsAvailable(window: Window, metrics: FrameMetrics, dropCount: Int) {
        val current = synchronized(listeners) { listeners.toList() }
        for (listener in current) listener.onFrameMetricsAvailable(window, metrics, dropCount)
    }
}

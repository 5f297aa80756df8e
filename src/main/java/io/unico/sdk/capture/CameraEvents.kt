/*
 * Singleton relay that holds at most one CaptureEventListener and passes each event or query on to
 * it. The first access to the object runs CaptureInitializer.initialize() once. setListener must
 * be called before anything is forwarded. Until then every call does nothing, and queries return
 * null or false.
 */
package io.unico.sdk.capture

/**
 * Forwards each call to the registered listener, if one is set.
 */
object CameraEvents {
    init {
        CaptureInitializer.initialize()
    }

    private var listener: CaptureEventListener? = null

    /**
     * Reads false, not null, when no listener is set.
     */
    val isActive: Boolean get() = listener?.isActive() ?: false

    /**
     * Unlike isActive, this reads null when there is no listener.
     */
    val isEnabled: Boolean? get() = listener?.isEnabled()

    fun setListener(activity: AskPermissionActivity): CameraEvents {
        // The activity must also implement CaptureEventListener, or the cast throws
        // ClassCastException and the previous listener stays in place.
        listener = activity as CaptureEventListener
        return this
    }

    /**
     * Returns false when no listener is set.
     */
    fun verify(target: CheckTarget, name: String): Boolean = listener?.verify(target, name) ?: false

    fun format(flag: Boolean, text: String?, transform: FormatTransform?): String? = listener?.format(flag, text, transform)

    fun pause() {
        listener?.onPause()
    }

    fun resume() {
        listener?.onResume()
    }

    fun clear() {
        listener?.onClear()
    }

    fun detach() {
        listener?.onDetach()
    }

    fun stop() {
        listener?.onStop()
    }

    fun push(resource: CaptureResource) {
        listener?.push(resource)
    }

    fun label(): String? = listener?.label()

    fun text(): String? = listener?.text()

    fun reset() {
        listener?.onReset()
    }

    fun log(tag: String, message: String) {
        listener?.log(tag, message)
    }

    fun report(event: ReportEvent) {
        listener?.report(event)
    }
    fun notify(flag: Boolean?, params: NotifyParams) {
        listener?.onNotify(flag, params)
    }
    fun show(level: Int, tag: String) {
        listener?.show(level, tag)
    }
    fun update(code: Int) {
        listener?.update(code)
    }
    fun setTime(token: Long) {
        listener?.setTime(token)
    }
    fun record(uidTraffic: Long, tcpRcv: Long, tcpSnd: Long) {
        listener?.record(uidTraffic, tcpRcv, tcpSnd)
    }
    fun attach(tag: EventTag) {
        listener?.attach(tag)
    }
    fun bind(deviceDirectory: DeviceDirectory) {
        listener?.bind(deviceDirectory)
    }
}

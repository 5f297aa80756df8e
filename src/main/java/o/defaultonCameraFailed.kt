/*
 * Wraps each getMinute that the delegate factory builds in a prepareCamera bound to the given
 * camera.
 */
package o

class defaultonCameraFailed(
    private val delegate: getMinute.Factory,
    private val camera: UnicoCheckCamera
) : getMinute.Factory {
    override fun createMinute(message: getMinute.Request): getMinute = createPrepareCamera(message)
    fun createPrepareCamera(message: getMinute.Request): prepareCamera {
        return prepareCamera(delegate.createMinute(message), camera)
    }
}

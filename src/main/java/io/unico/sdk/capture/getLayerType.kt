/*
 * Answers a request for a path and its metadata. It builds a getCacheDir from two fixed values and
 * the metadata, transforms it through getDatabasePath, and submits it with the path as a one-item
 * list to bindServiceAsUser.
 */
package io.unico.sdk.capture

internal class getLayerType(private val onErrorAcessoBio: bindServiceAsUser, private val AcessoBioListener: getDatabasePath) : sendBroadcastWithMultiplePermissions<getIsCancellationPending> {
    /**
     * A null reply is treated as false.
     */
    override fun AcessoBioListener(path: String, metadata: Map<Any, Any>): Boolean {
        return onErrorAcessoBio.onSystemClosedCameraTimeoutSession(
            arrayListOf(
                openFileInput(
                    path,
                    AcessoBioListener.onSystemChangedTypeCameraTimeoutFaceInference(
                        getCacheDir(
                            getCacheDir.onErrorAcessoBio.AcessoBioListener,
                            getCacheDir.onUserClosedCameraManually.onSystemChangedTypeCameraTimeoutFaceInference, metadata)
                    )
                )
            )
        ) ?: false
    }
}

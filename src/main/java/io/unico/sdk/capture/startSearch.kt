package io.unico.sdk.capture

class startSearch(private val dialog: showDialog) : triggerSearch {

    // Replaces the search event with its value; the other outcome is wrapped again as is.
    override suspend fun onUserClosedCameraManually(appInterface: dismissDialog): onContextMenuClosed<String> {
        return when (val result = dialog.onErrorAcessoBio(appInterface)) {
            is onContextMenuClosed.onErrorAcessoBio -> onContextMenuClosed.onErrorAcessoBio((result.onSystemChangedTypeCameraTimeoutFaceInference() as getSearchEvent).AcessoBioListener())
            is onContextMenuClosed.onSystemClosedCameraTimeoutSession -> onContextMenuClosed.onSystemClosedCameraTimeoutSession(result.onSystemClosedCameraTimeoutSession())
        }
    }
}

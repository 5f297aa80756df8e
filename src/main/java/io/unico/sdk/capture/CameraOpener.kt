package io.unico.sdk.capture

internal class CameraOpener: setAccessibilityHeading {
    override fun inject() {
        DependencyCenter.onUserClosedCameraManually(
            getColorTextMessage::class, CameraOpener5
        )
        DependencyCenter.onUserClosedCameraManually(UnicoCheckLoaderloadSdkInjections118::class, CameraOpener1)
    }
}

package io.unico.sdk.capture

/** The [CameraNavigator] that opens screens through a [LaunchHandler]. */
class CameraNavigatorImpl(private val launchHandler: LaunchHandler) : CameraNavigator

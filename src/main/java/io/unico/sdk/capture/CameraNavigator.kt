package io.unico.sdk.capture

/** Opens the capture screens. */
interface CameraNavigator

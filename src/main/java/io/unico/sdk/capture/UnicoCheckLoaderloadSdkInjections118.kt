package io.unico.sdk.capture

/** Gives the capture core the results that a [getColorTextMessage] collected ([CameraOpener] registers it). */
interface UnicoCheckLoaderloadSdkInjections118

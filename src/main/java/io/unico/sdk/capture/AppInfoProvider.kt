package io.unico.sdk.capture

/** Gives the host app's information to the capture core. */
interface AppInfoProvider

package io.unico.sdk.capture

/** Gives the device's network information ([NetworkInfoProvider]). */
interface NetworkInfoSource

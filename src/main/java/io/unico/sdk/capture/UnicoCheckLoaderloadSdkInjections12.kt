package io.unico.sdk.capture

/** The [UnicoCheckLoaderloadSdkInjections118] over the registered [getColorTextMessage]. */
class UnicoCheckLoaderloadSdkInjections12(private val results: getColorTextMessage) : UnicoCheckLoaderloadSdkInjections118

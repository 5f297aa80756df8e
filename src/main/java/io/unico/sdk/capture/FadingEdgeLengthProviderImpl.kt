package io.unico.sdk.capture

import com.google.gson.Gson

/** The [FadingEdgeLengthProvider] built on the Play services detector and Gson ([ServiceProvider]). */
class FadingEdgeLengthProviderImpl(val detector: GMSDetector, val gson: Gson) : FadingEdgeLengthProvider

package io.unico.sdk.capture

/** One attribution source that AttributionCollector adds to the stores. */
interface AttributionEntry

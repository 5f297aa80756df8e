package io.unico.sdk.capture

/** An indicator of the list that [IndicatorListProvider] gives. */
interface Indicator

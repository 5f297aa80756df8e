package io.unico.sdk.capture

/** The indicator that the store holds; [IndicatorListProvider] lists it. */
interface IndicatorSource : Indicator
